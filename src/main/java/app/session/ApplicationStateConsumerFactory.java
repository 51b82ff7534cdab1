package app.session;

import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;

public final class ApplicationStateConsumerFactory implements h.a.a {
    public final h.a.a<ApplicationStateManager> applicationStateManagerProvider;

    public ApplicationStateConsumerFactory(h.a.a<ApplicationStateManager> applicationStateManagerProvider) {
        this.applicationStateManagerProvider = applicationStateManagerProvider;
    }

    @Override
    public Object get() {
        // Returns a ResumeEventsProvider and builds a new one from the supplied
        // ApplicationStateManager on each get.
        return new ResumeEventsProvider(applicationStateManagerProvider.get());
    }
}
