/*
 * Injection provider that builds a new WebsiteDeepLinkHandler on each get call. At that moment it
 * takes the endpoint config, the category cache and the data config from their own providers, in
 * the order the handler's constructor expects. If any of these providers returns null, the
 * handler's constructor throws.
 */
package app.feed.deeplink;

import app.shared.di.CategoryCache;

import ch.valneza.unitysdk.config.EndpointConfigUtils;
import ch.valneza.unitysdk.config.UnityDataConfig;

public final class WebsiteDeepLinkHandlerFactory implements javax.inject.Provider {
  public final javax.inject.Provider<EndpointConfigUtils> endpointConfigProvider;

  public final javax.inject.Provider<CategoryCache> categoryItemsContainerProvider;

  public final javax.inject.Provider<UnityDataConfig> unityDataConfigProvider;

  public WebsiteDeepLinkHandlerFactory(javax.inject.Provider<EndpointConfigUtils> endpointConfigProvider,
      javax.inject.Provider<CategoryCache> categoryItemsContainerProvider,
      javax.inject.Provider<UnityDataConfig> unityDataConfigProvider) {
    this.endpointConfigProvider = endpointConfigProvider;
    this.categoryItemsContainerProvider = categoryItemsContainerProvider;
    this.unityDataConfigProvider = unityDataConfigProvider;
  }

  @Override
  public Object get() {
    return new WebsiteDeepLinkHandler(endpointConfigProvider.get(), categoryItemsContainerProvider.get(), unityDataConfigProvider.get());
  }
}
