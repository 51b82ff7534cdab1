/*
 * Returns the PaywallOverlayEventsProvider from its provider unchanged. Whether instances are
 * shared depends on that provider, not on this factory.
 */
package app.di.factory;

import app.init.paywall.PaywallOverlayEventsProvider;

import javax.inject.Provider;

public final class SharedInstanceFactory implements Provider {
  public final ActivityModule module;

  public final Provider<PaywallOverlayEventsProvider> instanceProvider;

  public SharedInstanceFactory(ActivityModule module,
      Provider<PaywallOverlayEventsProvider> instanceProvider) {
    this.module = module;
    this.instanceProvider = instanceProvider;
  }

  @Override
  public Object get() {
    return instanceProvider.get();
  }
}
