/*
 * App-scoped holder for one non-null UnityDomainConfig, plus an initialized flag that starts false
 * and that this class never sets.
 */
package app.paywall.di;

import ch.valneza.unity.di.AppScope;
import ch.valneza.unity.domain.config.UnityDomainConfig;

import kotlin.jvm.internal.Intrinsics;

@AppScope
public final class DomainConfigHolder {
   public final UnityDomainConfig domainConfig;
   public boolean initialized;

   public DomainConfigHolder(UnityDomainConfig unityDomainConfig) {
      Intrinsics.checkNotNullParameter(unityDomainConfig, "unityDomainConfig");
      this.domainConfig = unityDomainConfig;
   }
}
