/*
 * Exposes the PaywallLoginListenerImpl from its provider unchanged. The activity module is kept
 * but not read, so the listener's lifetime is whatever its own provider gives.
 */
package app.di.factory;

import ch.valneza.disco.domain.paywall.PaywallLoginListenerImpl;

import javax.inject.Provider;

public final class PaywallLoginListenerFactory implements Provider {
  public final ActivityModule module;

  public final Provider<PaywallLoginListenerImpl> listenerProvider;

  public PaywallLoginListenerFactory(ActivityModule module,
      Provider<PaywallLoginListenerImpl> instanceProvider) {
    this.module = module;
    this.listenerProvider = instanceProvider;
  }

  @Override
  public Object get() {
    return listenerProvider.get();
  }
}
