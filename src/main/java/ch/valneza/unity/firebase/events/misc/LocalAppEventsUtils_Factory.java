/*
 * Hands out LocalAppEventsUtils objects. Four providers are stored when the factory is made, and
 * each get() asks every one of them for a value and passes the four to the LocalAppEventsUtils
 * constructor. Nothing is resolved before the first get(), and the factory holds no state besides
 * the providers.
 */
package ch.valneza.unity.firebase.events.misc;

import android.content.Context;
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences;
import ch.valneza.unity.firebase.events.data.LocalEventsPreferences;
import ch.valneza.unity.firebase.events.domain.appStatusProvider.AppStatusProvider;

import javax.inject.Provider;

/**
 * Each get() builds a new LocalAppEventsUtils from the providers, read in constructor order.
 */
public final class LocalAppEventsUtils_Factory implements Provider<LocalAppEventsUtils> {
  private final Provider<FirebaseRemoteConfigPreferences> remoteConfigPreferencesProvider;

  private final Provider<LocalEventsPreferences> localEventsPreferencesProvider;

  private final Provider<AppStatusProvider> appStatusProviderProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers and calls none of them, so a dependency is first resolved in get().
   */
  public LocalAppEventsUtils_Factory(Provider<FirebaseRemoteConfigPreferences> remoteConfigPreferencesProvider, Provider<LocalEventsPreferences> localEventsPreferencesProvider, Provider<AppStatusProvider> appStatusProviderProvider, Provider<Context> contextProvider) {
    this.remoteConfigPreferencesProvider = remoteConfigPreferencesProvider;
    this.localEventsPreferencesProvider = localEventsPreferencesProvider;
    this.appStatusProviderProvider = appStatusProviderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalAppEventsUtils get() {
    // Each provider result has its own type, so putting the arguments in an order other than the
    // Kotlin constructor's would not compile.
    return new LocalAppEventsUtils(remoteConfigPreferencesProvider.get(), localEventsPreferencesProvider.get(), appStatusProviderProvider.get(), contextProvider.get());
  }

  /**
   * Works the same as the public constructor. Each call makes a separate factory that shares only
   * the given providers.
   */
  public static LocalAppEventsUtils_Factory create(Provider<FirebaseRemoteConfigPreferences> remoteConfigPreferencesProvider, Provider<LocalEventsPreferences> localEventsPreferencesProvider, Provider<AppStatusProvider> appStatusProviderProvider, Provider<Context> contextProvider) {
    return new LocalAppEventsUtils_Factory(remoteConfigPreferencesProvider, localEventsPreferencesProvider, appStatusProviderProvider, contextProvider);
  }
}
