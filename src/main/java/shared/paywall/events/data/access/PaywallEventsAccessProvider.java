package shared.paywall.events.data.access;

import ch.valneza.unity.paywall.data.local.PaywallEventsPreferences;

import javax.inject.Provider;

/**
 * Builds a new PaywallEventsAccess over the preferences on every get().
 */
public final class PaywallEventsAccessProvider implements Provider<PaywallEventsAccess> {
  private final Provider<PaywallEventsPreferences> preferencesProvider;

  public PaywallEventsAccessProvider(Provider<PaywallEventsPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PaywallEventsAccess get() {
    return new PaywallEventsAccess(preferencesProvider.get());
  }
}
