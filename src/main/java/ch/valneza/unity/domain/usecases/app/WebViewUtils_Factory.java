/*
 * Builds WebViewUtils by calling its constructor with five dependencies drawn from providers:
 * domain config, Context, user session info, the multilingual header provider and the tenant
 * headers provider. get resolves all five providers on each call and forwards them to newInstance,
 * which can also be called without providers. Unlike the module-backed factories, no null check is
 * applied, because a constructor cannot return null.
 */
package ch.valneza.unity.domain.usecases.app;

import android.content.Context;

import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.usecases.app.language.MultilingualHeaderProvider;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewUtils_Factory implements Provider<WebViewUtils> {
  private final Provider<UnityDomainConfig> unityDomainConfigProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UnityUserSessionInfo> userSessionInfoProvider;

  private final Provider<MultilingualHeaderProvider> multilingualHeaderProvider;

  // The name doubles "Provider" because this field is a provider of the
  // TenantWebViewHeadersProvider type.
  private final Provider<TenantWebViewHeadersProvider> tenantHeadersProviderProvider;

  public WebViewUtils_Factory(Provider<UnityDomainConfig> unityDomainConfigProvider,
      Provider<Context> contextProvider,
      Provider<UnityUserSessionInfo> userSessionInfoProvider,
      Provider<MultilingualHeaderProvider> multilingualHeaderProvider,
      Provider<TenantWebViewHeadersProvider> tenantHeadersProviderProvider) {
    this.unityDomainConfigProvider = unityDomainConfigProvider;
    this.contextProvider = contextProvider;
    this.userSessionInfoProvider = userSessionInfoProvider;
    this.multilingualHeaderProvider = multilingualHeaderProvider;
    this.tenantHeadersProviderProvider = tenantHeadersProviderProvider;
  }

  @Override
  public WebViewUtils get() {
    // The providers are called in argument order, and each call creates a new WebViewUtils from
    // the freshly resolved inputs.
    return newInstance(unityDomainConfigProvider.get(), contextProvider.get(), userSessionInfoProvider.get(), multilingualHeaderProvider.get(), tenantHeadersProviderProvider.get());
  }

  public static WebViewUtils_Factory create(
      Provider<UnityDomainConfig> unityDomainConfigProvider, Provider<Context> contextProvider,
      Provider<UnityUserSessionInfo> userSessionInfoProvider,
      Provider<MultilingualHeaderProvider> multilingualHeaderProvider,
      Provider<TenantWebViewHeadersProvider> tenantHeadersProviderProvider) {
    return new WebViewUtils_Factory(unityDomainConfigProvider, contextProvider, userSessionInfoProvider, multilingualHeaderProvider, tenantHeadersProviderProvider);
  }

  public static WebViewUtils newInstance(UnityDomainConfig unityDomainConfig, Context context,
      UnityUserSessionInfo userSessionInfo, MultilingualHeaderProvider multilingualHeaderProvider,
      TenantWebViewHeadersProvider tenantHeadersProvider) {
    // Argument order must match the WebViewUtils constructor: config, context, session info,
    // multilingual headers, tenant headers.
    return new WebViewUtils(unityDomainConfig, context, userSessionInfo, multilingualHeaderProvider, tenantHeadersProvider);
  }
}
