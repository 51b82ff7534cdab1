/*
 * Produces a new StartupInitializer per get(), with the nested holder supplying one shared factory
 * created on first use.
 */
package app.init;

public final class StartupInitializerFactory implements javax.inject.Provider<StartupInitializer> {
    @Override
    public StartupInitializer get() {
        return new StartupInitializer();
    }

    public static final class StartupInitializerHolder {
        public static final StartupInitializerFactory instance = new StartupInitializerFactory();
    }

}
