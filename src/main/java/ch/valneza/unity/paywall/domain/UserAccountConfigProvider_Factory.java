/*
 * Creates UserAccountConfigProvider objects from four injected providers. get pulls one value from
 * each, in the order FirebaseConfigValuesProvider, PaywallSystemManager, ObjectToStringConverter,
 * UnityPreferenceUtils, and hands them to newInstance, which runs the constructor. create only
 * wraps the constructor, and newInstance can be used alone when the four dependencies already
 * exist.
 */
package ch.valneza.unity.paywall.domain;

import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;

import javax.inject.Provider;

public final class UserAccountConfigProvider_Factory implements Provider<UserAccountConfigProvider> {
  /**
   * Unlike the other fields, this one lacks a Provider-style name ending in the dependency type,
   * yet it still holds a provider, and its get is called for every new instance.
   */
  private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;

  private final Provider<PaywallSystemManager> paywallSystemManagerProvider;

  private final Provider<ObjectToStringConverter> objectToStringConverterProvider;

  private final Provider<UnityPreferenceUtils> preferenceUtilsProvider;

  public UserAccountConfigProvider_Factory(
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider,
      Provider<UnityPreferenceUtils> preferenceUtilsProvider) {
    this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
    this.paywallSystemManagerProvider = paywallSystemManagerProvider;
    this.objectToStringConverterProvider = objectToStringConverterProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  @Override
  public UserAccountConfigProvider get() {
    // Every call constructs a new UserAccountConfigProvider; if any provider throws, the later
    // providers are not asked and the constructor never runs.
    return newInstance(firebaseConfigValuesProvider.get(), paywallSystemManagerProvider.get(), objectToStringConverterProvider.get(), preferenceUtilsProvider.get());
  }

  public static UserAccountConfigProvider_Factory create(
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider,
      Provider<UnityPreferenceUtils> preferenceUtilsProvider) {
    return new UserAccountConfigProvider_Factory(firebaseConfigValuesProvider, paywallSystemManagerProvider, objectToStringConverterProvider, preferenceUtilsProvider);
  }

  public static UserAccountConfigProvider newInstance(
      FirebaseConfigValuesProvider firebaseConfigValuesProvider,
      PaywallSystemManager paywallSystemManager, ObjectToStringConverter objectToStringConverter,
      UnityPreferenceUtils preferenceUtils) {
    return new UserAccountConfigProvider(firebaseConfigValuesProvider, paywallSystemManager, objectToStringConverter, preferenceUtils);
  }
}
