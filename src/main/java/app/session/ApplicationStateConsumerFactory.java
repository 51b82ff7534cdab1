/*
 * Each get call fetches an ApplicationStateManager from the injected provider and returns a new
 * ResumeEventsProvider built on it, typed as Object through the raw Provider type.
 */
package app.session;

import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;

public final class ApplicationStateConsumerFactory implements javax.inject.Provider {
    public final javax.inject.Provider<ApplicationStateManager> applicationStateManagerProvider;

    public ApplicationStateConsumerFactory(javax.inject.Provider<ApplicationStateManager> applicationStateManagerProvider) {
        this.applicationStateManagerProvider = applicationStateManagerProvider;
    }

    @Override
    public Object get() {
        return new ResumeEventsProvider(applicationStateManagerProvider.get());
    }
}
