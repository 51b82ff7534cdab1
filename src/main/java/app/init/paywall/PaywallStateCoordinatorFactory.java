/*
 * Provider that builds a PaywallStateCoordinator from six injected providers. Each get call
 * resolves all six in declaration order and passes them to the coordinator's constructor. Because
 * that constructor registers a listener with the PaywallStateListenersUpdater, each get call adds
 * one more registered listener, and each coordinator needs its own onDestroy call to remove it.
 */
package app.init.paywall;

import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.disco.base.data.local.DiscoPreferences;
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater;
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController;
import ch.valneza.unity.paywall.domain.PaywallSystemManager;

public final class PaywallStateCoordinatorFactory implements javax.inject.Provider {
    /**
     * Despite the Factory suffix, each of these fields is a provider that is queried on every get
     * call.
     */
    public final javax.inject.Provider<FirebaseConfigValuesProvider> configProviderFactory;
    public final javax.inject.Provider<TopNavigatorController> navigatorFactory;
    public final javax.inject.Provider<PaywallUserStatusController> userStatusControllerFactory;
    public final javax.inject.Provider<PaywallStateListenersUpdater> stateListenersUpdaterFactory;
    public final javax.inject.Provider<DiscoPreferences> preferencesFactory;
    public final javax.inject.Provider<PaywallSystemManager> systemManagerFactory;

    public PaywallStateCoordinatorFactory(javax.inject.Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
                                          javax.inject.Provider<TopNavigatorController> navigatorProvider,
                                          javax.inject.Provider<PaywallUserStatusController> paywallUserStatusControllerProvider,
                                          javax.inject.Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider,
                                          javax.inject.Provider<DiscoPreferences> discoPreferencesProvider,
                                          javax.inject.Provider<PaywallSystemManager> paywallSystemManagerProvider) {
        // Providers are stored without being called, so a provider that fails only shows up when
        // get runs.
        this.configProviderFactory = firebaseConfigValuesProvider;
        this.navigatorFactory = navigatorProvider;
        this.userStatusControllerFactory = paywallUserStatusControllerProvider;
        this.stateListenersUpdaterFactory = paywallStateListenersUpdaterProvider;
        this.preferencesFactory = discoPreferencesProvider;
        this.systemManagerFactory = paywallSystemManagerProvider;
    }

    @Override
    public Object get() {
        // Resolved in constructor parameter order; a null value returned here is rejected by the
        // coordinator's own checkNotNullParameter calls rather than by this factory.
        FirebaseConfigValuesProvider configProvider = configProviderFactory.get();
        TopNavigatorController navigator = navigatorFactory.get();
        PaywallUserStatusController userStatusController = userStatusControllerFactory.get();
        PaywallStateListenersUpdater stateListenersUpdater = stateListenersUpdaterFactory.get();
        DiscoPreferences preferences = preferencesFactory.get();
        PaywallSystemManager systemManager = systemManagerFactory.get();

        // The result is declared as Object because the raw Provider interface is implemented.
        return new PaywallStateCoordinator(configProvider, navigator, userStatusController, stateListenersUpdater, preferences, systemManager);
    }
}
