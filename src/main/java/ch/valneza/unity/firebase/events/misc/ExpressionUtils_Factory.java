/*
 * Supplies ExpressionUtils through the javax.inject Provider interface. It holds the event-counts
 * provider and the remote config preferences provider, and asks both again on every get(). Each
 * call builds a new evaluator for the messages' conditions.
 */
package ch.valneza.unity.firebase.events.misc;

import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences;

import javax.inject.Provider;

/**
 * Each get() builds a new ExpressionUtils from the providers, read in constructor order.
 */
public final class ExpressionUtils_Factory implements Provider<ExpressionUtils> {
  /**
   * Supplies the counts used for any condition operand that does not parse as an integer. An event
   * that never happened counts as 0.
   */
  private final Provider<LocalAppEventsUtils> localAppEventsUtilsProvider;

  private final Provider<FirebaseRemoteConfigPreferences> remoteConfigPreferencesProvider;

  public ExpressionUtils_Factory(Provider<LocalAppEventsUtils> localAppEventsUtilsProvider, Provider<FirebaseRemoteConfigPreferences> remoteConfigPreferencesProvider) {
    this.localAppEventsUtilsProvider = localAppEventsUtilsProvider;
    this.remoteConfigPreferencesProvider = remoteConfigPreferencesProvider;
  }

  @Override
  public ExpressionUtils get() {
    // Conditions are evaluated against the live counts, so a fresh instance gives the same answer.
    // For example, app_open >= 3 holds from the third open on.
    return new ExpressionUtils(localAppEventsUtilsProvider.get(), remoteConfigPreferencesProvider.get());
  }

  public static ExpressionUtils_Factory create(Provider<LocalAppEventsUtils> localAppEventsUtilsProvider, Provider<FirebaseRemoteConfigPreferences> remoteConfigPreferencesProvider) {
    return new ExpressionUtils_Factory(localAppEventsUtilsProvider, remoteConfigPreferencesProvider);
  }
}
