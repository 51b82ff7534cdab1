/*
 * Supplies FirebaseAlertManager objects from three stored providers: an activity, a tracking
 * manager and a target config. Each get() reads every one of them once and passes the results in
 * that order to the constructor.
 */
package ch.valneza.unity.firebase.events.ui;

import android.app.Activity;
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import javax.inject.Provider;

/**
 * Each get() builds a new FirebaseAlertManager; scoping is the caller's DoubleCheck.
 */
public final class FirebaseAlertManager_Factory implements Provider<FirebaseAlertManager> {
  private final Provider<Activity> activityProvider;

  private final Provider<UnityTrackingManager> statisticsManagerProvider;

  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  /**
   * Stores the providers without calling them. The activity is first requested in get(), so it
   * must be available by then.
   */
  public FirebaseAlertManager_Factory(Provider<Activity> activityProvider, Provider<UnityTrackingManager> statisticsManagerProvider, Provider<UnityTargetConfig> unityTargetConfigProvider) {
    this.activityProvider = activityProvider;
    this.statisticsManagerProvider = statisticsManagerProvider;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
  }

  @Override
  public FirebaseAlertManager get() {
    return new FirebaseAlertManager(activityProvider.get(), statisticsManagerProvider.get(), unityTargetConfigProvider.get());
  }

  /**
   * A static shortcut for the public constructor that adds nothing else.
   */
  public static FirebaseAlertManager_Factory create(Provider<Activity> activityProvider, Provider<UnityTrackingManager> statisticsManagerProvider, Provider<UnityTargetConfig> unityTargetConfigProvider) {
    return new FirebaseAlertManager_Factory(activityProvider, statisticsManagerProvider, unityTargetConfigProvider);
  }
}
