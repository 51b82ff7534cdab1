/*
 * Creates CookiesUtils from an endpoint-config provider and a cookies-manager provider, resolving
 * both only when an instance is requested.
 */
package ch.valneza.unity.disco.base.misc.cookies;

import ch.valneza.unity.domain.misc.cookies.CustomCookiesManager;
import ch.valneza.unitysdk.config.EndpointConfigUtils;

import javax.inject.Provider;

/**
 * Builds a new CookiesUtils on every get().
 */
public final class CookiesUtils_Factory implements Provider<CookiesUtils> {
  private final Provider<EndpointConfigUtils> endpointConfigUtilsProvider;

  private final Provider<CustomCookiesManager> customCookiesManagerProvider;

  public CookiesUtils_Factory(Provider<EndpointConfigUtils> endpointConfigUtilsProvider,
      Provider<CustomCookiesManager> customCookiesManagerProvider) {
    this.endpointConfigUtilsProvider = endpointConfigUtilsProvider;
    this.customCookiesManagerProvider = customCookiesManagerProvider;
  }

  @Override
  public CookiesUtils get() {
    // Both providers are queried per call, so successive CookiesUtils share a CustomCookiesManager
    // only if that provider returns the same one.
    return new CookiesUtils(endpointConfigUtilsProvider.get(), customCookiesManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get(), so they may be passed before their
   * values can be built.
   */
  public static CookiesUtils_Factory create(Provider<EndpointConfigUtils> endpointConfigUtilsProvider,
      Provider<CustomCookiesManager> customCookiesManagerProvider) {
    return new CookiesUtils_Factory(endpointConfigUtilsProvider, customCookiesManagerProvider);
  }
}
