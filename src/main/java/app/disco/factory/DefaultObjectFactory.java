package app.disco.factory;

public final class DefaultObjectFactory implements h.a.a {

    /**
     * The shared factory instance is created when InstanceHolder is first accessed.
     */
    public static final class InstanceHolder {
        public static final DefaultObjectFactory INSTANCE = new DefaultObjectFactory();
    }

    @Override // h.a.a
    public Object get() {
        // Returns a new object on every call, never a cached one.
        return new TdaTrackingUtils();
    }
}
