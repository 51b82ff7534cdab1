/*
 * Supplies ParselyAnalyticsHelper instances to dependency injection. The seven dependency
 * providers are stored once at construction. Each get() asks every one of them for a value and
 * passes the results, in constructor order, to a new helper. No state is shared between calls
 * beyond the stored providers, so the helper receives whatever each provider returns on that call,
 * whether a kept instance or a fresh one. create() is a static entry point that builds the factory
 * from the same providers.
 */
package ch.valneza.unity.disco.base.domain.analytics.parcely;

import android.app.Activity;

import ch.valneza.unity.disco.base.config.targets.TargetConfig;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.disco.base.domain.analytics.DiscoTrackingManager;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;
import ch.valneza.unitysdk.config.EndpointConfigUtils;

import javax.inject.Provider;

/**
 * Builds a new ParselyAnalyticsHelper on every get(); the component keeps one.
 */
public final class ParselyAnalyticsHelper_Factory implements Provider<ParselyAnalyticsHelper> {
  /**
   * Asked on every get(), so each helper is tied to whichever Activity this provider yields at
   * that moment.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<ApplicationStateManager> applicationStateManagerProvider;

  private final Provider<EndpointConfigUtils> endpointConfigUtilsProvider;

  private final Provider<DiscoTrackingManager> discoTrackingManagerProvider;

  private final Provider<UserStatusProvider> userStatusProvider;

  private final Provider<TargetConfig> targetConfigProvider;

  private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;

  /**
   * Only keeps the providers; none is asked for a value until get().
   */
  public ParselyAnalyticsHelper_Factory(Provider<Activity> activityProvider,
      Provider<ApplicationStateManager> applicationStateManagerProvider,
      Provider<EndpointConfigUtils> endpointConfigUtilsProvider,
      Provider<DiscoTrackingManager> discoTrackingManagerProvider,
      Provider<UserStatusProvider> userStatusProvider, Provider<TargetConfig> targetConfigProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider) {
    this.activityProvider = activityProvider;
    this.applicationStateManagerProvider = applicationStateManagerProvider;
    this.endpointConfigUtilsProvider = endpointConfigUtilsProvider;
    this.discoTrackingManagerProvider = discoTrackingManagerProvider;
    this.userStatusProvider = userStatusProvider;
    this.targetConfigProvider = targetConfigProvider;
    this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
  }

  @Override
  public ParselyAnalyticsHelper get() {
    // Each provider's get() runs in argument order before the constructor, so a provider that
    // throws stops construction and no helper is made.
    return new ParselyAnalyticsHelper(activityProvider.get(), applicationStateManagerProvider.get(), endpointConfigUtilsProvider.get(), discoTrackingManagerProvider.get(), userStatusProvider.get(), targetConfigProvider.get(), firebaseConfigValuesProvider.get());
  }

  /**
   * Static equivalent of the constructor; it takes the providers in the same order as the
   * constructor and get().
   */
  public static ParselyAnalyticsHelper_Factory create(Provider<Activity> activityProvider,
      Provider<ApplicationStateManager> applicationStateManagerProvider,
      Provider<EndpointConfigUtils> endpointConfigUtilsProvider,
      Provider<DiscoTrackingManager> discoTrackingManagerProvider,
      Provider<UserStatusProvider> userStatusProvider, Provider<TargetConfig> targetConfigProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider) {
    return new ParselyAnalyticsHelper_Factory(activityProvider, applicationStateManagerProvider, endpointConfigUtilsProvider, discoTrackingManagerProvider, userStatusProvider, targetConfigProvider, firebaseConfigValuesProvider);
  }
}
