/*
 * Hands out a new AppCenterInitializer per get() call, with the nested holder giving one lazily
 * created shared factory.
 */
package app.init;

public final class AppCenterInitializerFactory implements  javax.inject.Provider<AppCenterInitializer> {

    public static final class AppCenterInitializerHolder {
        public static final AppCenterInitializerFactory instance = new AppCenterInitializerFactory();
    }

    @Override
    public AppCenterInitializer get() {
        return new AppCenterInitializer();
    }
}
