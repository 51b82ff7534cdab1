/*
 * Each get call fetches an ApplicationStateManager from the injected provider and returns a new
 * AppSessionTracker built on it, typed as Object through the raw Provider type.
 */
package app.session;

import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;

public final class ApplicationStateProviderFactory implements javax.inject.Provider {
    public final javax.inject.Provider<ApplicationStateManager> applicationStateManagerProvider;

    public ApplicationStateProviderFactory(javax.inject.Provider<ApplicationStateManager> applicationStateManagerProvider) {
        this.applicationStateManagerProvider = applicationStateManagerProvider;
    }

    @Override
    public Object get() {
        return new AppSessionTracker(applicationStateManagerProvider.get());
    }
}
