/*
 * Supplies AboOnBoardingManager objects from five stored providers: a fragment activity, the
 * config manager, the config values provider, the user status provider and the in-app manager.
 * get() reads each provider once, in that order, and passes the results to the
 * AboOnBoardingManager constructor.
 */
package ch.valneza.unity.inapp.domain;

import androidx.fragment.app.FragmentActivity;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager;
import ch.valneza.unity.inapp.domain.inapp.InAppManager;
import javax.inject.Provider;

/**
 * Builds a new AboOnBoardingManager on every get(); the component keeps one where it must be shared.
 */
public final class AboOnBoardingManager_Factory implements Provider<AboOnBoardingManager> {
  private final Provider<FragmentActivity> activityProvider;
  private final Provider<FirebaseConfigManager> firebaseConfigManagerProvider;
  private final Provider<FirebaseConfigValuesProvider> fbValuesProviderProvider;
  private final Provider<UserStatusProvider> userStatusProviderProvider;
  private final Provider<InAppManager> inAppManagerProvider;

  /**
   * Private, so create() is the only entry from outside. Storing the providers calls none of them.
   */
  private AboOnBoardingManager_Factory(Provider<FragmentActivity> activityProvider, Provider<FirebaseConfigManager> firebaseConfigManagerProvider, Provider<FirebaseConfigValuesProvider> fbValuesProviderProvider, Provider<UserStatusProvider> userStatusProviderProvider, Provider<InAppManager> inAppManagerProvider) {
    this.activityProvider = activityProvider;
    this.firebaseConfigManagerProvider = firebaseConfigManagerProvider;
    this.fbValuesProviderProvider = fbValuesProviderProvider;
    this.userStatusProviderProvider = userStatusProviderProvider;
    this.inAppManagerProvider = inAppManagerProvider;
  }

  @Override
  public AboOnBoardingManager get() {
    // Every call requests all five inputs again. A manager built here registers its config
    // listener only when checkNeedToShowOnBoardingScreen is called, not when it is constructed.
    return new AboOnBoardingManager(activityProvider.get(), firebaseConfigManagerProvider.get(), fbValuesProviderProvider.get(), userStatusProviderProvider.get(), inAppManagerProvider.get());
  }

  /**
   * Each call makes a new factory over the same providers.
   */
  public static AboOnBoardingManager_Factory create(Provider<FragmentActivity> activityProvider, Provider<FirebaseConfigManager> firebaseConfigManagerProvider, Provider<FirebaseConfigValuesProvider> fbValuesProviderProvider, Provider<UserStatusProvider> userStatusProviderProvider, Provider<InAppManager> inAppManagerProvider) {
    return new AboOnBoardingManager_Factory(activityProvider, firebaseConfigManagerProvider, fbValuesProviderProvider, userStatusProviderProvider, inAppManagerProvider);
  }
}
