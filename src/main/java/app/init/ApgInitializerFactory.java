package app.init;

public final class ApgInitializerFactory implements h.a.a<ApgInitializer> {
    /**
     * Holds one shared stateless factory, created on first access to the holder class.
     */
    public static final class ApgInitializerHolder {
        public static final ApgInitializerFactory instance = new ApgInitializerFactory();
    }

    @Override
    public ApgInitializer get() {
        return new ApgInitializer();
    }
}
