/*
 * Creates a PaywallEventsPreferences on each get(), asking the context provider at that moment.
 * The instances share their data, since each opens the same PaywallEvents preferences file.
 */
package ch.valneza.unity.paywall.data.local;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new PaywallEventsPreferences on every get().
 */
public final class PaywallEventsPreferences_Factory implements Provider<PaywallEventsPreferences> {
  private final Provider<Context> contextProvider;

  /**
   * Private, so create is the only way to build the factory.
   */
  private PaywallEventsPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PaywallEventsPreferences get() {
    return new PaywallEventsPreferences(contextProvider.get());
  }

  public static PaywallEventsPreferences_Factory create(Provider<Context> contextProvider) {
    return new PaywallEventsPreferences_Factory(contextProvider);
  }
}
