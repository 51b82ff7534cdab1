/*
 * Supplies DeviceTrackingInteractor objects by pulling a PaywallService, CookiesUtils,
 * PaywallUtils, AppDispatchers and a PaywallConfig from five stored providers and handing them to
 * the interactor's constructor. The providers are fixed once, through the constructor or the
 * static create method, and every get call asks all five again and builds a fresh interactor with
 * new.
 */
package ch.valneza.unity.paywall.domain.interactors;

import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.disco.base.misc.cookies.CookiesUtils;
import ch.valneza.unity.paywall.config.PaywallConfig;
import ch.valneza.unity.paywall.data.PaywallService;

import javax.inject.Provider;

import ch.valneza.unitysdk.data.AppDispatchers;

public final class DeviceTrackingInteractor_Factory implements Provider {
  private final Provider<PaywallService> paywallServiceProvider;

  private final Provider<CookiesUtils> cookiesUtilsProvider;

  private final Provider<PaywallUtils> paywallUtilsProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<PaywallConfig> paywallConfigProvider;

  /**
   * Stores the providers as given, with no null checks; a null provider only shows up later, as a
   * NullPointerException when get calls it.
   */
  public DeviceTrackingInteractor_Factory(Provider<PaywallService> paywallServiceProvider,
      Provider<CookiesUtils> cookiesUtilsProvider, Provider<PaywallUtils> paywallUtilsProvider,
      Provider<AppDispatchers> dispatchersProvider, Provider<PaywallConfig> paywallConfigProvider) {
    this.paywallServiceProvider = paywallServiceProvider;
    this.cookiesUtilsProvider = cookiesUtilsProvider;
    this.paywallUtilsProvider = paywallUtilsProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.paywallConfigProvider = paywallConfigProvider;
  }

  public static DeviceTrackingInteractor_Factory create(
      Provider<PaywallService> paywallServiceProvider, Provider<CookiesUtils> cookiesUtilsProvider,
      Provider<PaywallUtils> paywallUtilsProvider, Provider<AppDispatchers> dispatchersProvider,
      Provider<PaywallConfig> paywallConfigProvider) {
    return new DeviceTrackingInteractor_Factory(paywallServiceProvider, cookiesUtilsProvider, paywallUtilsProvider, dispatchersProvider, paywallConfigProvider);
  }

  /**
   * Passes the arguments to the DeviceTrackingInteractor constructor in the same order, so a
   * change to that constructor's parameters must be mirrored here and in get.
   */
  public static DeviceTrackingInteractor newInstance(PaywallService paywallService,
      CookiesUtils cookiesUtils, PaywallUtils paywallUtils, AppDispatchers dispatchers,
      PaywallConfig paywallConfig) {
    return new DeviceTrackingInteractor(paywallService, cookiesUtils, paywallUtils, dispatchers, paywallConfig);
  }

  @Override
  public DeviceTrackingInteractor get() {
    return newInstance(paywallServiceProvider.get(), cookiesUtilsProvider.get(), paywallUtilsProvider.get(), dispatchersProvider.get(), paywallConfigProvider.get());
  }
}
