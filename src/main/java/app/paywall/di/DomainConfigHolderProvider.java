package app.paywall.di;

import ch.valneza.unity.domain.config.UnityDomainConfig;

public final class DomainConfigHolderProvider implements h.a.a {
   public final h.a.a<UnityDomainConfig> domainConfigProvider;

   public DomainConfigHolderProvider(h.a.a<UnityDomainConfig> domainConfigProvider) {
      this.domainConfigProvider = domainConfigProvider;
   }

   @Override
   public Object get() {
      // Resolves the config on each call and wraps it in a new holder whose initialized flag
      // starts false.
      return new DomainConfigHolder(domainConfigProvider.get());
   }
}
