/*
 * Supplies PaywallValidateSessionInteractor objects by drawing a PaywallConfig, a
 * PaywallEventsStore, PaywallUtils, a PaywallService and AppDispatchers from five providers. The
 * constructor and the static create method only record the providers. get resolves all five and
 * routes them through newInstance, so construction through providers and direct construction share
 * one constructor call.
 */
package ch.valneza.unity.paywall.domain.interactors;

import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.paywall.config.PaywallConfig;
import ch.valneza.unity.paywall.data.PaywallService;

import javax.inject.Provider;

import ch.valneza.unitysdk.data.AppDispatchers;
import shared.paywall.domain.events.PaywallEventsStore;

public final class PaywallValidateSessionInteractor_Factory implements Provider {
  private final Provider<PaywallConfig> paywallConfigProvider;

  /**
   * Typed for PaywallEventsStore; whatever it yields feeds the interactor's second constructor
   * parameter.
   */
  private final Provider<PaywallEventsStore> paywallEventsLoggerProvider;

  private final Provider<PaywallUtils> paywallUtilsProvider;

  private final Provider<PaywallService> paywallServiceProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public PaywallValidateSessionInteractor_Factory(Provider<PaywallConfig> paywallConfigProvider,
      Provider<PaywallEventsStore> paywallEventsLoggerProvider,
      Provider<PaywallUtils> paywallUtilsProvider, Provider<PaywallService> paywallServiceProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.paywallConfigProvider = paywallConfigProvider;
    this.paywallEventsLoggerProvider = paywallEventsLoggerProvider;
    this.paywallUtilsProvider = paywallUtilsProvider;
    this.paywallServiceProvider = paywallServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static PaywallValidateSessionInteractor_Factory create(
      Provider<PaywallConfig> paywallConfigProvider,
      Provider<PaywallEventsStore> paywallEventsLoggerProvider,
      Provider<PaywallUtils> paywallUtilsProvider, Provider<PaywallService> paywallServiceProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new PaywallValidateSessionInteractor_Factory(paywallConfigProvider, paywallEventsLoggerProvider, paywallUtilsProvider, paywallServiceProvider, dispatchersProvider);
  }

  /**
   * The parameter order here is config, events store, utils, service, dispatchers, which differs
   * from the other interactor factories, and callers of newInstance must follow it.
   */
  public static PaywallValidateSessionInteractor newInstance(PaywallConfig paywallConfig,
      PaywallEventsStore paywallEventsLogger, PaywallUtils paywallUtils,
      PaywallService paywallService, AppDispatchers dispatchers) {
    return new PaywallValidateSessionInteractor(paywallConfig, paywallEventsLogger, paywallUtils, paywallService, dispatchers);
  }

  @Override
  public PaywallValidateSessionInteractor get() {
    return newInstance(paywallConfigProvider.get(), paywallEventsLoggerProvider.get(), paywallUtilsProvider.get(), paywallServiceProvider.get(), dispatchersProvider.get());
  }
}
