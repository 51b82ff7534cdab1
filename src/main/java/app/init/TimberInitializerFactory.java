/*
 * Returns a fresh TimberInitializer on each get(); the holder class gives a single factory
 * instance created on first access.
 */
package app.init;

public final class TimberInitializerFactory implements javax.inject.Provider<TimberInitializer> {
    public static final class TimberInitializerHolder {
        public static final TimberInitializerFactory instance = new TimberInitializerFactory();
    }

    @Override
    public TimberInitializer get() {
        return new TimberInitializer();
    }
}
