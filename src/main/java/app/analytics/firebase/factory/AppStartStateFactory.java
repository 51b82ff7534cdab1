/*
 * Hands out a fresh AppStartState on every get(), with appStartType APP_START_NORMAL and every
 * flag false; InstanceHolder holds one shared factory.
 */
package app.analytics.firebase.factory;

import javax.inject.Provider;

public final class AppStartStateFactory implements Provider<AppStartState> {

    @Override
    public AppStartState get() {
        return new AppStartState();
    }

    // Lazily initialized shared factory instance
    public static final class InstanceHolder {
        public static final AppStartStateFactory instance = new AppStartStateFactory();
    }
}
