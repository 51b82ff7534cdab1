/*
 * Supplies PaywallPurchaseTrackingInteractor objects from three providers: a PaywallService,
 * AppDispatchers and a TargetConfig. The constructor and create only capture the providers, while
 * each get call queries all three and constructs a new interactor.
 */
package ch.valneza.unity.paywall.domain.interactors;

import ch.valneza.unity.disco.base.config.targets.TargetConfig;
import ch.valneza.unity.paywall.data.PaywallService;

import javax.inject.Provider;

import ch.valneza.unitysdk.data.AppDispatchers;

public final class PaywallPurchaseTrackingInteractor_Factory implements Provider {
  /**
   * Named repositoryProvider but typed as a PaywallService provider; newInstance hands its value
   * to the interactor's first parameter.
   */
  private final Provider<PaywallService> repositoryProvider;

  private final Provider<AppDispatchers> coroutineDispatcherProvider;

  private final Provider<TargetConfig> targetConfigProvider;

  public PaywallPurchaseTrackingInteractor_Factory(Provider<PaywallService> repositoryProvider,
      Provider<AppDispatchers> coroutineDispatcherProvider, Provider<TargetConfig> targetConfigProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.targetConfigProvider = targetConfigProvider;
  }

  public static PaywallPurchaseTrackingInteractor_Factory create(
      Provider<PaywallService> repositoryProvider, Provider<AppDispatchers> coroutineDispatcherProvider,
      Provider<TargetConfig> targetConfigProvider) {
    return new PaywallPurchaseTrackingInteractor_Factory(repositoryProvider, coroutineDispatcherProvider, targetConfigProvider);
  }

  public static PaywallPurchaseTrackingInteractor newInstance(PaywallService repository,
      AppDispatchers coroutineDispatcher, TargetConfig targetConfig) {
    return new PaywallPurchaseTrackingInteractor(repository, coroutineDispatcher, targetConfig);
  }

  @Override
  public PaywallPurchaseTrackingInteractor get() {
    return newInstance(repositoryProvider.get(), coroutineDispatcherProvider.get(), targetConfigProvider.get());
  }
}
