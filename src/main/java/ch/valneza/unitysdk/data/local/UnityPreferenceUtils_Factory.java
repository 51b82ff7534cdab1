/*
 * Fits UnityPreferenceUtils into javax.inject wiring. create stores the application provider and
 * the data-config provider. Each get asks both providers at that moment and passes the results to
 * the constructor, the application first.
 */
package ch.valneza.unitysdk.data.local;

import android.app.Application;

import ch.valneza.unitysdk.config.UnityDataConfig;

import javax.inject.Provider;

/**
 * Builds a new UnityPreferenceUtils from the application and the data config on every get().
 */
public final class UnityPreferenceUtils_Factory implements Provider<UnityPreferenceUtils> {
  private final Provider<Application> applicationProvider;

  private final Provider<UnityDataConfig> unityDataConfigProvider;

  public UnityPreferenceUtils_Factory(Provider<Application> applicationProvider,
      Provider<UnityDataConfig> unityDataConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.unityDataConfigProvider = unityDataConfigProvider;
  }

  @Override
  public UnityPreferenceUtils get() {
    return new UnityPreferenceUtils(applicationProvider.get(), unityDataConfigProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, for wiring code that builds its
   * factories through create.
   */
  public static UnityPreferenceUtils_Factory create(Provider<Application> applicationProvider,
      Provider<UnityDataConfig> unityDataConfigProvider) {
    return new UnityPreferenceUtils_Factory(applicationProvider, unityDataConfigProvider);
  }
}
