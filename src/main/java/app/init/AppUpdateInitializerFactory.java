package app.init;

import app.session.AppPreferencesHolder;

public final class AppUpdateInitializerFactory implements h.a.a<AppUpdateInitializer> {
    public final h.a.a<AppPreferencesHolder> appUpdateStatusDetectorProvider;

    public AppUpdateInitializerFactory(h.a.a<AppPreferencesHolder> appUpdateStatusDetectorProvider) {
        this.appUpdateStatusDetectorProvider = appUpdateStatusDetectorProvider;
    }

    @Override
    public AppUpdateInitializer get() {
        // Builds a new initializer per call, taking the AppPreferencesHolder the provider returns
        // at that moment.
        return new AppUpdateInitializer(appUpdateStatusDetectorProvider.get());
    }
}
