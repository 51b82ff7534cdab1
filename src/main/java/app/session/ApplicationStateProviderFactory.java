package app.session;

import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;

public final class ApplicationStateProviderFactory implements h.a.a {
    public final h.a.a<ApplicationStateManager> applicationStateManagerProvider;

    public ApplicationStateProviderFactory(h.a.a<ApplicationStateManager> applicationStateManagerProvider) {
        this.applicationStateManagerProvider = applicationStateManagerProvider;
    }

    @Override
    public Object get() {
        // Returns an AppSessionTracker, not an ApplicationStateProvider, and builds a new one on
        // each get.
        return new AppSessionTracker(applicationStateManagerProvider.get());
    }
}
