package shared.paywall.domain.events;

import ch.valneza.unity.paywall.data.local.PaywallEventsPreferences;

import javax.inject.Provider;

/**
 * Builds a new PaywallEventsStore over the preferences on every get().
 */
public final class PaywallEventsStoreFactory implements Provider<PaywallEventsStore> {
  private final Provider<PaywallEventsPreferences> preferencesProvider;

  public PaywallEventsStoreFactory(Provider<PaywallEventsPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PaywallEventsStore get() {
    return new PaywallEventsStore(preferencesProvider.get());
  }
}
