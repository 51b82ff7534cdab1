package ch.valneza.unity.disco.base.domain.analytics;

import android.app.Application;

import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;

import javax.inject.Provider;

/**
 * Builds a new FacebookStatisticsManager on every get(); the component keeps one.
 */
public final class FacebookStatisticsManager_Factory implements Provider<FacebookStatisticsManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserStatusProvider> userStatusProvider;

  public FacebookStatisticsManager_Factory(Provider<Application> applicationProvider,
      Provider<UserStatusProvider> userStatusProvider) {
    this.applicationProvider = applicationProvider;
    this.userStatusProvider = userStatusProvider;
  }

  @Override
  public FacebookStatisticsManager get() {
    return new FacebookStatisticsManager(applicationProvider.get(), userStatusProvider.get());
  }

  public static FacebookStatisticsManager_Factory create(Provider<Application> applicationProvider,
      Provider<UserStatusProvider> userStatusProvider) {
    return new FacebookStatisticsManager_Factory(applicationProvider, userStatusProvider);
  }
}
