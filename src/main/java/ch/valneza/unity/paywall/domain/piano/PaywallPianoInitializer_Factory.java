/*
 * Supplies PaywallPianoInitializer objects from six providers: the Application, an OkHttpClient, a
 * FirebaseConfigValuesProvider, a FirebaseConfigManager, UnityPreferenceUtils and TagiPreferences.
 * The constructor and create only record the providers. get resolves all six, left to right, and
 * hands them to newInstance, which constructs a new initializer of the type
 * PaywallPianoActivityInitializer_Factory takes through its own provider.
 */
package ch.valneza.unity.paywall.domain.piano;

import android.app.Application;

import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.disco.base.data.local.TagiPreferences;
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PaywallPianoInitializer_Factory implements Provider {
  private final Provider<Application> applicationProvider;

  /**
   * The OkHttpClient is fetched again on each get; whether separate calls share one client depends
   * on the provider passed in.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Resolved into a FirebaseConfigValuesProvider, which newInstance receives under the same
   * parameter name, fbValuesProvider.
   */
  private final Provider<FirebaseConfigValuesProvider> fbValuesProvider;

  private final Provider<FirebaseConfigManager> firebaseConfigManagerProvider;

  private final Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider;

  private final Provider<TagiPreferences> tagiPreferencesProvider;

  public PaywallPianoInitializer_Factory(Provider<Application> applicationProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<FirebaseConfigValuesProvider> fbValuesProvider,
      Provider<FirebaseConfigManager> firebaseConfigManagerProvider,
      Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider,
      Provider<TagiPreferences> tagiPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.fbValuesProvider = fbValuesProvider;
    this.firebaseConfigManagerProvider = firebaseConfigManagerProvider;
    this.unityPreferenceUtilsProvider = unityPreferenceUtilsProvider;
    this.tagiPreferencesProvider = tagiPreferencesProvider;
  }

  public static PaywallPianoInitializer_Factory create(Provider<Application> applicationProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<FirebaseConfigValuesProvider> fbValuesProvider,
      Provider<FirebaseConfigManager> firebaseConfigManagerProvider,
      Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider,
      Provider<TagiPreferences> tagiPreferencesProvider) {
    return new PaywallPianoInitializer_Factory(applicationProvider, okHttpClientProvider, fbValuesProvider, firebaseConfigManagerProvider, unityPreferenceUtilsProvider, tagiPreferencesProvider);
  }

  /**
   * Passes its arguments straight through; this method does not check any of them for null before
   * the PaywallPianoInitializer constructor receives them.
   */
  public static PaywallPianoInitializer newInstance(Application application, OkHttpClient okHttpClient,
      FirebaseConfigValuesProvider fbValuesProvider,
      FirebaseConfigManager firebaseConfigManager, UnityPreferenceUtils unityPreferenceUtils,
      TagiPreferences tagiPreferences) {
    return new PaywallPianoInitializer(application, okHttpClient, fbValuesProvider, firebaseConfigManager, unityPreferenceUtils, tagiPreferences);
  }

  @Override
  public PaywallPianoInitializer get() {
    return newInstance(applicationProvider.get(), okHttpClientProvider.get(), fbValuesProvider.get(), firebaseConfigManagerProvider.get(), unityPreferenceUtilsProvider.get(), tagiPreferencesProvider.get());
  }
}
