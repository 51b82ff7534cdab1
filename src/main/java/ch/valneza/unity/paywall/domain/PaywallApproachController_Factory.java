/*
 * Supplies PaywallApproachController instances to javax.inject consumers. create() stores one
 * Provider per constructor argument; get() asks each of them for a value, in the constructor's
 * parameter order, and passes the results straight to the constructor. No controller is kept here,
 * so each instance carries its own device registration flag, and each registers the device until a
 * call of its own succeeds.
 */
package ch.valneza.unity.paywall.domain;

import ch.valneza.unity.disco.base.domain.analytics.BaseStatisticsManager;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.paywall.data.PaywallRepository;
import ch.valneza.unity.paywall.domain.interactors.DeviceTrackingInteractor;
import ch.valneza.unity.paywall.domain.interactors.PaywallTrackingInteractor;
import ch.valneza.unity.paywall.domain.interactors.PaywallValidateSessionInteractor;
import javax.inject.Provider;

/**
 * Builds a new PaywallApproachController on every get(); the component keeps one where it must be shared.
 */
public final class PaywallApproachController_Factory implements Provider<PaywallApproachController> {
  /**
   * One provider per controller parameter, held unresolved so that no dependency is fetched until
   * get() runs; every get() asks all eight again.
   */
  private final Provider<PaywallUtils> paywallUtilsProvider;
  private final Provider<DeviceTrackingInteractor> deviceTrackingInteractorProvider;
  private final Provider<PaywallValidateSessionInteractor> validateSessionInteractorProvider;
  private final Provider<PaywallRepository> paywallRepositoryProvider;
  private final Provider<BaseStatisticsManager> baseStatisticsManagerProvider;
  private final Provider<PaywallTrackingInteractor> paywallTrackingInteractorProvider;
  private final Provider<PaywallSystemManager> paywallSystemManagerProvider;
  private final Provider<UserAccountConfigProvider> userAccountConfigProviderProvider;

  /**
   * Private, so instances come only from create(), which takes the same eight providers in the
   * same order.
   */
  private PaywallApproachController_Factory(Provider<PaywallUtils> paywallUtilsProvider, Provider<DeviceTrackingInteractor> deviceTrackingInteractorProvider, Provider<PaywallValidateSessionInteractor> validateSessionInteractorProvider, Provider<PaywallRepository> paywallRepositoryProvider, Provider<BaseStatisticsManager> baseStatisticsManagerProvider, Provider<PaywallTrackingInteractor> paywallTrackingInteractorProvider, Provider<PaywallSystemManager> paywallSystemManagerProvider, Provider<UserAccountConfigProvider> userAccountConfigProviderProvider) {
    this.paywallUtilsProvider = paywallUtilsProvider;
    this.deviceTrackingInteractorProvider = deviceTrackingInteractorProvider;
    this.validateSessionInteractorProvider = validateSessionInteractorProvider;
    this.paywallRepositoryProvider = paywallRepositoryProvider;
    this.baseStatisticsManagerProvider = baseStatisticsManagerProvider;
    this.paywallTrackingInteractorProvider = paywallTrackingInteractorProvider;
    this.paywallSystemManagerProvider = paywallSystemManagerProvider;
    this.userAccountConfigProviderProvider = userAccountConfigProviderProvider;
  }

  @Override
  public PaywallApproachController get() {
    // Controllers built here share a paywall user only when the repository provider returns the
    // same PaywallRepository each time.
    return new PaywallApproachController(paywallUtilsProvider.get(), deviceTrackingInteractorProvider.get(), validateSessionInteractorProvider.get(), paywallRepositoryProvider.get(), baseStatisticsManagerProvider.get(), paywallTrackingInteractorProvider.get(), paywallSystemManagerProvider.get(), userAccountConfigProviderProvider.get());
  }

  /**
   * Every parameter has its own type, so swapped arguments fail to compile; a new controller
   * parameter needs a matching field, constructor argument, get() argument and create() argument.
   */
  public static PaywallApproachController_Factory create(Provider<PaywallUtils> paywallUtilsProvider, Provider<DeviceTrackingInteractor> deviceTrackingInteractorProvider, Provider<PaywallValidateSessionInteractor> validateSessionInteractorProvider, Provider<PaywallRepository> paywallRepositoryProvider, Provider<BaseStatisticsManager> baseStatisticsManagerProvider, Provider<PaywallTrackingInteractor> paywallTrackingInteractorProvider, Provider<PaywallSystemManager> paywallSystemManagerProvider, Provider<UserAccountConfigProvider> userAccountConfigProviderProvider) {
    return new PaywallApproachController_Factory(paywallUtilsProvider, deviceTrackingInteractorProvider, validateSessionInteractorProvider, paywallRepositoryProvider, baseStatisticsManagerProvider, paywallTrackingInteractorProvider, paywallSystemManagerProvider, userAccountConfigProviderProvider);
  }
}
