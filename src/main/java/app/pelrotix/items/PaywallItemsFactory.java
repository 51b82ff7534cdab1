/*
 * Creates a PaywallItemsTransformer from a string provider, a paywall manager and a target config,
 * each taken from its injected provider at the moment get() is called. Every call yields a new
 * transformer; none is cached here.
 */
package app.pelrotix.items;

import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unity.paywall.config.UserProfileTargetConfig;
import ch.valneza.unity.paywall.domain.PaywallManager;

import javax.inject.Provider;

public final class PaywallItemsFactory implements Provider {
    public final Provider<StringProvider> stringProvider;
    public final Provider<PaywallManager> paywallManagerProvider;
    public final Provider<UserProfileTargetConfig> targetConfigProvider;

    public PaywallItemsFactory(
            Provider<StringProvider> stringProvider,
            Provider<PaywallManager> paywallManagerProvider,
            Provider<UserProfileTargetConfig> targetConfigProvider) {
        this.stringProvider = stringProvider;
        this.paywallManagerProvider = paywallManagerProvider;
        this.targetConfigProvider = targetConfigProvider;
    }

    @Override
    public Object get() {
        // The argument order matches the PaywallItemsTransformer constructor; the result is
        // returned as Object through the raw Provider type.
        return new PaywallItemsTransformer(
                stringProvider.get(),
                paywallManagerProvider.get(),
                targetConfigProvider.get()
        );
    }
}
