/*
 * Supplies PaywallInAppApi to the injector, pulling both of its dependencies from their own
 * providers on each call.
 */
package shared.paywall.domain.inapp;

import ch.valneza.unity.inapp.domain.AboProductsManager;
import ch.valneza.unity.inapp.domain.inapp.InAppManager;

import javax.inject.Provider;

/**
 * Builds a new PaywallInAppApi on every get().
 */
public final class PaywallInAppApiFactory implements Provider<PaywallInAppApi> {
  private final Provider<InAppManager> inAppManagerProvider;
  private final Provider<AboProductsManager> aboProductsManagerProvider;

  public PaywallInAppApiFactory(Provider<InAppManager> inAppManagerProvider, Provider<AboProductsManager> aboProductsManagerProvider) {
    this.inAppManagerProvider = inAppManagerProvider;
    this.aboProductsManagerProvider = aboProductsManagerProvider;
  }

  @Override
  public PaywallInAppApi get() {
    // Nothing is cached here, so two get() calls yield two distinct PaywallInAppApi instances;
    // whether the managers are shared depends on their providers.
    return new PaywallInAppApi(inAppManagerProvider.get(), aboProductsManagerProvider.get());
  }
}
