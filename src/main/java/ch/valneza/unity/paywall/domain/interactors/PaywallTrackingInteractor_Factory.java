/*
 * Supplies PaywallTrackingInteractor instances to javax.inject consumers. create() stores one
 * Provider per constructor argument; get() resolves all four in parameter order and builds an
 * interactor. The interactor has no mutable fields, so separate instances behave alike as long as
 * the providers return equivalent dependencies.
 */
package ch.valneza.unity.paywall.domain.interactors;

import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.paywall.config.PaywallConfig;
import ch.valneza.unity.paywall.data.PaywallService;
import ch.valneza.unitysdk.config.EndpointConfigUtils;
import javax.inject.Provider;

/**
 * Builds a new PaywallTrackingInteractor on every get(); the component keeps one where it must be shared.
 */
public final class PaywallTrackingInteractor_Factory implements Provider<PaywallTrackingInteractor> {
  /**
   * Unresolved until get(); every get() asks all four again.
   */
  private final Provider<PaywallService> paywallServiceProvider;
  private final Provider<PaywallUtils> paywallUtilsProvider;
  private final Provider<PaywallConfig> paywallConfigProvider;
  private final Provider<EndpointConfigUtils> endpointConfigUtilsProvider;

  /**
   * Private; instances come only from create().
   */
  private PaywallTrackingInteractor_Factory(Provider<PaywallService> paywallServiceProvider, Provider<PaywallUtils> paywallUtilsProvider, Provider<PaywallConfig> paywallConfigProvider, Provider<EndpointConfigUtils> endpointConfigUtilsProvider) {
    this.paywallServiceProvider = paywallServiceProvider;
    this.paywallUtilsProvider = paywallUtilsProvider;
    this.paywallConfigProvider = paywallConfigProvider;
    this.endpointConfigUtilsProvider = endpointConfigUtilsProvider;
  }

  @Override
  public PaywallTrackingInteractor get() {
    // Argument order follows the interactor's constructor; each type differs, so a swap would not
    // compile.
    return new PaywallTrackingInteractor(paywallServiceProvider.get(), paywallUtilsProvider.get(), paywallConfigProvider.get(), endpointConfigUtilsProvider.get());
  }

  /**
   * Same four providers, same order.
   */
  public static PaywallTrackingInteractor_Factory create(Provider<PaywallService> paywallServiceProvider, Provider<PaywallUtils> paywallUtilsProvider, Provider<PaywallConfig> paywallConfigProvider, Provider<EndpointConfigUtils> endpointConfigUtilsProvider) {
    return new PaywallTrackingInteractor_Factory(paywallServiceProvider, paywallUtilsProvider, paywallConfigProvider, endpointConfigUtilsProvider);
  }
}
