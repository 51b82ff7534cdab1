package ch.valneza.unity.disco.base.config.targets;

import android.content.Context;

import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;

import javax.inject.Provider;

/**
 * Builds a new TargetConfig from the context and the preferences on every get().
 */
public final class TargetConfig_Factory implements Provider<TargetConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider;

  public TargetConfig_Factory(Provider<Context> contextProvider,
      Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider) {
    this.contextProvider = contextProvider;
    this.unityPreferenceUtilsProvider = unityPreferenceUtilsProvider;
  }

  @Override
  public TargetConfig get() {
    return new TargetConfig(contextProvider.get(), unityPreferenceUtilsProvider.get());
  }

  public static TargetConfig_Factory create(Provider<Context> contextProvider,
      Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider) {
    return new TargetConfig_Factory(contextProvider, unityPreferenceUtilsProvider);
  }
}
