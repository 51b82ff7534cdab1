/*
 * Supplies AboProductsDataProvider objects. Three providers (activity, config manager, config
 * values provider) are kept, and get() reads each once, in constructor order, and hands the
 * results to the new object.
 */
package ch.valneza.unity.inapp.data;

import android.app.Activity;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager;
import javax.inject.Provider;

/**
 * Builds a new AboProductsDataProvider on every get(); the component keeps one where it must be shared.
 */
public final class AboProductsDataProvider_Factory implements Provider<AboProductsDataProvider> {
  private final Provider<Activity> activityProvider;
  private final Provider<FirebaseConfigManager> firebaseConfigManagerProvider;
  private final Provider<FirebaseConfigValuesProvider> fbValuesProvider;

  /**
   * Private, so create() is the only way to get a factory from outside this class.
   */
  private AboProductsDataProvider_Factory(Provider<Activity> activityProvider, Provider<FirebaseConfigManager> firebaseConfigManagerProvider, Provider<FirebaseConfigValuesProvider> fbValuesProvider) {
    this.activityProvider = activityProvider;
    this.firebaseConfigManagerProvider = firebaseConfigManagerProvider;
    this.fbValuesProvider = fbValuesProvider;
  }

  @Override
  public AboProductsDataProvider get() {
    // All three inputs are requested again on every call, so a provider that builds fresh objects
    // builds them again each time.
    return new AboProductsDataProvider(activityProvider.get(), firebaseConfigManagerProvider.get(), fbValuesProvider.get());
  }

  public static AboProductsDataProvider_Factory create(Provider<Activity> activityProvider, Provider<FirebaseConfigManager> firebaseConfigManagerProvider, Provider<FirebaseConfigValuesProvider> fbValuesProvider) {
    return new AboProductsDataProvider_Factory(activityProvider, firebaseConfigManagerProvider, fbValuesProvider);
  }
}
