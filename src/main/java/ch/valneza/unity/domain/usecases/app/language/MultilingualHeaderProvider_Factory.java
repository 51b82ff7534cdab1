/*
 * Creates MultilingualHeaderProvider instances from a UnityUserSessionInfo provider and a
 * UnityDomainConfig provider; get resolves both and passes them to newInstance, which calls the
 * constructor.
 */
package ch.valneza.unity.domain.usecases.app.language;

import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.usecases.app.UnityUserSessionInfo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MultilingualHeaderProvider_Factory implements Provider<MultilingualHeaderProvider> {
  private final Provider<UnityUserSessionInfo> userSessionInfoProvider;

  private final Provider<UnityDomainConfig> unityDomainConfigProvider;

  public MultilingualHeaderProvider_Factory(
      Provider<UnityUserSessionInfo> userSessionInfoProvider,
      Provider<UnityDomainConfig> unityDomainConfigProvider) {
    this.userSessionInfoProvider = userSessionInfoProvider;
    this.unityDomainConfigProvider = unityDomainConfigProvider;
  }

  @Override
  public MultilingualHeaderProvider get() {
    // Session info is fetched before the config to match the constructor's parameter order, and
    // each call yields a new instance.
    return newInstance(userSessionInfoProvider.get(), unityDomainConfigProvider.get());
  }

  // create and the constructor are equivalent; create only adds a static entry point.
  public static MultilingualHeaderProvider_Factory create(
      Provider<UnityUserSessionInfo> userSessionInfoProvider,
      Provider<UnityDomainConfig> unityDomainConfigProvider) {
    return new MultilingualHeaderProvider_Factory(userSessionInfoProvider, unityDomainConfigProvider);
  }

  public static MultilingualHeaderProvider newInstance(UnityUserSessionInfo userSessionInfo,
      UnityDomainConfig unityDomainConfig) {
    // Constructed directly, so there is no null check like the one applied to module-provided
    // values.
    return new MultilingualHeaderProvider(userSessionInfo, unityDomainConfig);
  }
}
