/*
 * Wraps the UnityDomainConfig from its provider in a new DomainConfigHolder on each get() call;
 * the provider is stored unresolved, so the config is fetched only when a holder is requested.
 */
package app.init;

import app.paywall.di.DomainConfigHolder;
import ch.valneza.unity.domain.config.UnityDomainConfig;

public final class DomainConfigFactory implements javax.inject.Provider<DomainConfigHolder> {
    public final javax.inject.Provider<UnityDomainConfig> unityDomainConfigProvider;

    public DomainConfigFactory(javax.inject.Provider<UnityDomainConfig> unityDomainConfigProvider) {
        this.unityDomainConfigProvider = unityDomainConfigProvider;
    }

    @Override
    public DomainConfigHolder get() {
        return new DomainConfigHolder(unityDomainConfigProvider.get());
    }

}
