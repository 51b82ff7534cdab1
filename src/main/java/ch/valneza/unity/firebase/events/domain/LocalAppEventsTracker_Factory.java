/*
 * Supplies LocalAppEventsTracker through the javax.inject Provider interface, with one provider
 * per constructor argument, kept in the constructor's order. get() asks all twelve again on every
 * call and passes the results straight into the tracker's constructor. The tracker's state lives
 * in its collaborators: event counts, the displayed-alert record, the remote config string and the
 * alert manager. As long as the providers hand back objects over that same state, each new tracker
 * behaves the same.
 */
package ch.valneza.unity.firebase.events.domain;

import ch.valneza.unity.domain.permission.PermissionManager;
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager;
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences;
import ch.valneza.unity.firebase.events.data.LocalConfigMessagesPreferences;
import ch.valneza.unity.firebase.events.data.LocalEventsPreferences;
import ch.valneza.unity.firebase.events.misc.ExpressionUtils;
import ch.valneza.unity.firebase.events.misc.LocalAppEventsUtils;
import ch.valneza.unity.firebase.events.ui.FirebaseAlertManager;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;

/**
 * Each get() builds a new LocalAppEventsTracker from the providers, read in constructor order.
 */
public final class LocalAppEventsTracker_Factory implements Provider<LocalAppEventsTracker> {
  /**
   * Asked on every get(). If it builds a new FirebaseConfigManager, that manager's init starts a
   * config load and registers a resume listener each time.
   */
  private final Provider<FirebaseConfigManager> firebaseConfigManagerProvider;

  /**
   * checkMessages reads the local_config_messages string from this instance on every check.
   */
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  /**
   * Turns that JSON string into the ordered list of messages. Broken JSON gives no messages, so
   * nothing is shown.
   */
  private final Provider<LocalConfigMessagesProvider> localConfigMessagesProviderProvider;

  /**
   * isShowing() gates checkMessages, so only one dialog is open at a time. showDialog then
   * displays the chosen message.
   */
  private final Provider<FirebaseAlertManager> firebaseAlertManagerProvider;

  /**
   * A message key recorded here is never picked again, because checkMessages skips every key
   * already in the displayed map.
   */
  private final Provider<FirebaseRemoteConfigPreferences> remoteConfigPreferencesProvider;

  /**
   * trackEvent writes each event's new count here before it checks the messages.
   */
  private final Provider<LocalEventsPreferences> localEventsPreferencesProvider;

  private final Provider<ObjectToStringConverter> converterProvider;

  /**
   * Evaluates each message's condition against the current counts. An empty condition always
   * holds.
   */
  private final Provider<ExpressionUtils> expressionUtilsProvider;

  /**
   * trackEvent reads the current count from this and stores that value plus one. For example,
   * app_open at 2 is stored as 3, so a waiting app_open >= 3 message can then be shown.
   */
  private final Provider<LocalAppEventsUtils> localAppEventsUtilsProvider;

  private final Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProviderProvider;

  private final Provider<LocalConfigMessagesPreferences> localConfigMessagesPreferencesProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  /**
   * Argument order must match the tracker's constructor. That order carries through to the
   * providers' order in get().
   */
  public LocalAppEventsTracker_Factory(Provider<FirebaseConfigManager> firebaseConfigManagerProvider, Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<LocalConfigMessagesProvider> localConfigMessagesProviderProvider, Provider<FirebaseAlertManager> firebaseAlertManagerProvider, Provider<FirebaseRemoteConfigPreferences> remoteConfigPreferencesProvider, Provider<LocalEventsPreferences> localEventsPreferencesProvider, Provider<ObjectToStringConverter> converterProvider, Provider<ExpressionUtils> expressionUtilsProvider, Provider<LocalAppEventsUtils> localAppEventsUtilsProvider, Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProviderProvider, Provider<LocalConfigMessagesPreferences> localConfigMessagesPreferencesProvider, Provider<PermissionManager> permissionManagerProvider) {
    // Nothing is requested here. Building the factory touches no config, preferences or dialogs
    // until get() is called.
    this.firebaseConfigManagerProvider = firebaseConfigManagerProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.localConfigMessagesProviderProvider = localConfigMessagesProviderProvider;
    this.firebaseAlertManagerProvider = firebaseAlertManagerProvider;
    this.remoteConfigPreferencesProvider = remoteConfigPreferencesProvider;
    this.localEventsPreferencesProvider = localEventsPreferencesProvider;
    this.converterProvider = converterProvider;
    this.expressionUtilsProvider = expressionUtilsProvider;
    this.localAppEventsUtilsProvider = localAppEventsUtilsProvider;
    this.unityFBConfigValuesProviderProvider = unityFBConfigValuesProviderProvider;
    this.localConfigMessagesPreferencesProvider = localConfigMessagesPreferencesProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public LocalAppEventsTracker get() {
    // All twelve providers are asked in constructor order on each call. Any provider that builds
    // fresh objects does so every time.
    return new LocalAppEventsTracker(firebaseConfigManagerProvider.get(), firebaseRemoteConfigProvider.get(), localConfigMessagesProviderProvider.get(), firebaseAlertManagerProvider.get(), remoteConfigPreferencesProvider.get(), localEventsPreferencesProvider.get(), converterProvider.get(), expressionUtilsProvider.get(), localAppEventsUtilsProvider.get(), unityFBConfigValuesProviderProvider.get(), localConfigMessagesPreferencesProvider.get(), permissionManagerProvider.get());
  }

  /**
   * Same result as the constructor; it lets callers build the factory without new.
   */
  public static LocalAppEventsTracker_Factory create(Provider<FirebaseConfigManager> firebaseConfigManagerProvider, Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<LocalConfigMessagesProvider> localConfigMessagesProviderProvider, Provider<FirebaseAlertManager> firebaseAlertManagerProvider, Provider<FirebaseRemoteConfigPreferences> remoteConfigPreferencesProvider, Provider<LocalEventsPreferences> localEventsPreferencesProvider, Provider<ObjectToStringConverter> converterProvider, Provider<ExpressionUtils> expressionUtilsProvider, Provider<LocalAppEventsUtils> localAppEventsUtilsProvider, Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProviderProvider, Provider<LocalConfigMessagesPreferences> localConfigMessagesPreferencesProvider, Provider<PermissionManager> permissionManagerProvider) {
    return new LocalAppEventsTracker_Factory(firebaseConfigManagerProvider, firebaseRemoteConfigProvider, localConfigMessagesProviderProvider, firebaseAlertManagerProvider, remoteConfigPreferencesProvider, localEventsPreferencesProvider, converterProvider, expressionUtilsProvider, localAppEventsUtilsProvider, unityFBConfigValuesProviderProvider, localConfigMessagesPreferencesProvider, permissionManagerProvider);
  }
}
