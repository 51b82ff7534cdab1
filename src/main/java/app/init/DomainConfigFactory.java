package app.init;

import ch.valneza.unity.domain.config.UnityDomainConfig;

public final class DomainConfigFactory implements h.a.a<DomainConfigHolder> {
    public final h.a.a<UnityDomainConfig> unityDomainConfigProvider;

    public DomainConfigFactory(h.a.a<UnityDomainConfig> unityDomainConfigProvider) {
        this.unityDomainConfigProvider = unityDomainConfigProvider;
    }

    @Override
    public DomainConfigHolder get() {
        // Builds a new holder per call, wrapping the config the provider returns at that moment.
        return new DomainConfigHolder(unityDomainConfigProvider.get());
    }

}
