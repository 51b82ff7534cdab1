/*
 * Supplies a ShareChooserReceiver on each get(), building a new one from the
 * ApplicationStateManager and Context that the two stored providers return at that moment.
 */
package app.factories;

import android.content.Context;

import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;

import javax.inject.Provider;

public final class ApplicationStateManagerFactory implements Provider<ShareChooserReceiver> {

    public final Provider<ApplicationStateManager> applicationStateManagerProvider;
    public final Provider<Context> contextProvider;

    public ApplicationStateManagerFactory(Provider<ApplicationStateManager> applicationStateManagerProvider, Provider<Context> contextProvider) {
        this.applicationStateManagerProvider = applicationStateManagerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public ShareChooserReceiver get() {
        // Both providers are asked again on every call, so each receiver gets whatever instances
        // the providers hand out at that time.
        return new ShareChooserReceiver(applicationStateManagerProvider.get(), contextProvider.get());
    }
}
