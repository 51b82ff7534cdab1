/*
 * Passes through the PaywallUserStatusController from its provider without wrapping it. The
 * activity module is stored but plays no part in the result, so each call returns whatever the
 * underlying provider returns.
 */
package app.di.factory;

import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController;

import javax.inject.Provider;

public final class PaywallUserStatusFactory implements Provider {
  public final ActivityModule module;

  public final Provider<PaywallUserStatusController> paywallUserStatusProvider;

  public PaywallUserStatusFactory(ActivityModule module,
      Provider<PaywallUserStatusController> paywallUserStatusProvider) {
    this.module = module;
    this.paywallUserStatusProvider = paywallUserStatusProvider;
  }

  @Override
  public Object get() {
    return paywallUserStatusProvider.get();
  }
}
