/*
 * Dependency-injection provider that assembles an InAppFragmentListener from five injected
 * providers: the activity, the top navigator controller, the paywall view model, the user account
 * config provider and the paywall system manager. Each get call asks every provider for a value
 * and builds a new listener, so no listener is cached here. Whether the dependencies themselves
 * are shared depends on their own providers.
 */
package app.dravadex;

import android.app.Activity;

import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.disco.ui.screens.pelroTix.PaywallViewModel;
import ch.valneza.unity.paywall.domain.PaywallSystemManager;
import ch.valneza.unity.paywall.domain.UserAccountConfigProvider;

public final class PaywallFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Activity> activityProvider;
    public final javax.inject.Provider<UserAccountConfigProvider> userAccountConfigProvider;
    public final javax.inject.Provider<PaywallViewModel> paywallViewModelProvider;
    public final javax.inject.Provider<PaywallSystemManager> paywallSystemManagerProvider;
    public final javax.inject.Provider<TopNavigatorController> topNavigatorControllerProvider;

    /**
     * The parameter order (activity, navigator, view model, account config, system manager)
     * differs from the field declaration order, so callers must follow this signature.
     */
    public PaywallFactory(javax.inject.Provider<Activity> activityProvider, javax.inject.Provider<TopNavigatorController> topNavigatorControllerProvider, javax.inject.Provider<PaywallViewModel> paywallViewModelProvider, javax.inject.Provider<UserAccountConfigProvider> userAccountConfigProvider, javax.inject.Provider<PaywallSystemManager> paywallSystemManagerProvider) {
        this.activityProvider = activityProvider;
        this.topNavigatorControllerProvider = topNavigatorControllerProvider;
        this.paywallViewModelProvider = paywallViewModelProvider;
        this.userAccountConfigProvider = userAccountConfigProvider;
        this.paywallSystemManagerProvider = paywallSystemManagerProvider;
    }

    @Override
    public Object get() {
        Activity activity = this.activityProvider.get();
        TopNavigatorController topNavigatorController = this.topNavigatorControllerProvider.get();
        PaywallViewModel paywallViewModel = this.paywallViewModelProvider.get();
        UserAccountConfigProvider userAccountConfigProvider = this.userAccountConfigProvider.get();
        PaywallSystemManager paywallSystemManager = this.paywallSystemManagerProvider.get();
        // Arguments are passed in the same order in which they were fetched above.
        return new InAppFragmentListener(activity, topNavigatorController, paywallViewModel, userAccountConfigProvider, paywallSystemManager);
    }
}
