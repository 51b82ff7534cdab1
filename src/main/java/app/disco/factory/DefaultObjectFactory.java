/*
 * Provider that returns a new TdaTrackingUtils on each get(); InstanceHolder keeps one shared
 * instance of this factory.
 */
package app.disco.factory;

public final class DefaultObjectFactory implements javax.inject.Provider {

    public static final class InstanceHolder {
        public static final DefaultObjectFactory INSTANCE = new DefaultObjectFactory();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new TdaTrackingUtils();
    }
}
