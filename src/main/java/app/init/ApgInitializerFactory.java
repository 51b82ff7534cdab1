/*
 * Returns a new, stateless ApgInitializer on each get(); the nested holder exposes one shared
 * factory instance.
 */
package app.init;

public final class ApgInitializerFactory implements javax.inject.Provider<ApgInitializer> {
    public static final class ApgInitializerHolder {
        public static final ApgInitializerFactory instance = new ApgInitializerFactory();
    }

    @Override
    public ApgInitializer get() {
        return new ApgInitializer();
    }
}
