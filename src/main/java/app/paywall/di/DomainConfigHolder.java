package app.paywall.di;

import ch.valneza.unity.di.AppScope;
import ch.valneza.unity.domain.config.UnityDomainConfig;

import i.s.b.Intrinsics;

@AppScope
public final class DomainConfigHolder {
   public final UnityDomainConfig domainConfig;
   /**
    * Defaults to false and is never set within this class.
    */
   public boolean initialized;

   public DomainConfigHolder(UnityDomainConfig unityDomainConfig) {
      Intrinsics.e(unityDomainConfig, "unityDomainConfig");
      this.domainConfig = unityDomainConfig;
   }
}
