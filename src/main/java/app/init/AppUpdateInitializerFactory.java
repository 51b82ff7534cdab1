/*
 * Creates a new AppUpdateInitializer on each get() around whatever AppPreferencesHolder the
 * provider returns; the initializer then reads and updates that holder's preferences.
 */
package app.init;

import app.session.AppPreferencesHolder;

public final class AppUpdateInitializerFactory implements javax.inject.Provider<AppUpdateInitializer> {
    public final javax.inject.Provider<AppPreferencesHolder> appUpdateStatusDetectorProvider;

    public AppUpdateInitializerFactory(javax.inject.Provider<AppPreferencesHolder> appUpdateStatusDetectorProvider) {
        this.appUpdateStatusDetectorProvider = appUpdateStatusDetectorProvider;
    }

    @Override
    public AppUpdateInitializer get() {
        return new AppUpdateInitializer(appUpdateStatusDetectorProvider.get());
    }
}
