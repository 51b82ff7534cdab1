/*
 * Creates a fresh DomainConfigHolder on every get() from the current config; this provider itself
 * caches nothing.
 */
package app.paywall.di;

import ch.valneza.unity.domain.config.UnityDomainConfig;

public final class DomainConfigHolderProvider implements javax.inject.Provider {
   public final javax.inject.Provider<UnityDomainConfig> domainConfigProvider;

   public DomainConfigHolderProvider(javax.inject.Provider<UnityDomainConfig> domainConfigProvider) {
      this.domainConfigProvider = domainConfigProvider;
   }

   @Override
   public Object get() {
      return new DomainConfigHolder(domainConfigProvider.get());
   }
}
