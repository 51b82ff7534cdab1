/*
 * Supplies a PaywallViewModel by pulling one instance from each of seven injected providers and
 * passing them to its constructor. The providers are only stored at construction, so none is
 * resolved until get() is called. Every get() builds a new view model rather than returning a
 * cached one.
 */
package app.pelrotix;

import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.disco.ui.screens.pelroTix.PaywallViewModel;
import ch.valneza.unity.paywall.config.UserProfileTargetConfig;
import ch.valneza.unity.paywall.domain.PaywallManager;
import ch.valneza.unity.paywall.domain.PaywallSystemManager;
import ch.valneza.unity.paywall.domain.UserAccountConfigProvider;

import app.navigation.inject.top.TopAppNavigator;
import app.pelrotix.items.PaywallItemsTransformer;

import javax.inject.Provider;

public final class PaywallViewModelFactory implements Provider {
    public final Provider<PaywallManager> paywallManagerProvider;
    public final Provider<TopNavigatorController> navigatorProvider;
    public final Provider<PaywallItemsTransformer> itemsTransformerProvider;
    /**
     * Yields a TopAppNavigator, a different type from the TopNavigatorController that
     * navigatorProvider yields; the two are not interchangeable.
     */
    public final Provider<TopAppNavigator> webNavigatorProvider;
    public final Provider<UserProfileTargetConfig> targetConfigProvider;
    public final Provider<PaywallSystemManager> systemManagerProvider;
    public final Provider<UserAccountConfigProvider> accountConfigProvider;

    public PaywallViewModelFactory(
            Provider<PaywallManager> paywallManagerProvider,
            Provider<TopNavigatorController> navigatorProvider,
            Provider<PaywallItemsTransformer> itemsTransformerProvider,
            Provider<TopAppNavigator> webNavigatorProvider,
            Provider<UserProfileTargetConfig> targetConfigProvider,
            Provider<PaywallSystemManager> systemManagerProvider,
            Provider<UserAccountConfigProvider> accountConfigProvider) {
        this.paywallManagerProvider = paywallManagerProvider;
        this.navigatorProvider = navigatorProvider;
        this.itemsTransformerProvider = itemsTransformerProvider;
        this.webNavigatorProvider = webNavigatorProvider;
        this.targetConfigProvider = targetConfigProvider;
        this.systemManagerProvider = systemManagerProvider;
        this.accountConfigProvider = accountConfigProvider;
    }

    @Override
    public Object get() {
        // Each provider's get() runs in argument order on every call, and the order must match the
        // PaywallViewModel constructor. The result is returned as Object through the raw Provider
        // type, so the caller casts it.
        return new PaywallViewModel(
                paywallManagerProvider.get(),
                navigatorProvider.get(),
                itemsTransformerProvider.get(),
                webNavigatorProvider.get(),
                targetConfigProvider.get(),
                systemManagerProvider.get(),
                accountConfigProvider.get());
    }
}
