/*
 * Supplies FirebaseRemoteConfigPreferences through the javax.inject Provider interface. The
 * constructor or the static create keeps one provider per constructor argument. get() asks both
 * providers again on every call, so this class caches nothing itself.
 */
package ch.valneza.unity.firebase.events.data;

import android.content.Context;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;

import javax.inject.Provider;

/**
 * Each get() builds a new FirebaseRemoteConfigPreferences from the providers, read in constructor order.
 */
public final class FirebaseRemoteConfigPreferences_Factory implements Provider<FirebaseRemoteConfigPreferences> {
  /**
   * Its Context opens the named preferences file that holds the alert display counts.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ObjectToStringConverter> converterProvider;

  public FirebaseRemoteConfigPreferences_Factory(Provider<Context> contextProvider, Provider<ObjectToStringConverter> converterProvider) {
    this.contextProvider = contextProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public FirebaseRemoteConfigPreferences get() {
    // The counts live in that named file, not in the object. An instance from a later call
    // therefore reads the same counts, for example 2 for an alert already shown twice.
    return new FirebaseRemoteConfigPreferences(contextProvider.get(), converterProvider.get());
  }

  /**
   * Same result as the constructor; it lets callers build the factory without new.
   */
  public static FirebaseRemoteConfigPreferences_Factory create(Provider<Context> contextProvider, Provider<ObjectToStringConverter> converterProvider) {
    return new FirebaseRemoteConfigPreferences_Factory(contextProvider, converterProvider);
  }
}
