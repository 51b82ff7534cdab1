package app.feed.deeplink;

import app.shared.di.CategoryCache;

import ch.valneza.unitysdk.config.EndpointConfigUtils;
import ch.valneza.unitysdk.config.UnityDataConfig;

public final class WebsiteDeepLinkHandlerFactory implements h.a.a {
  public final h.a.a<EndpointConfigUtils> endpointConfigProvider;

  public final h.a.a<CategoryCache> categoryItemsContainerProvider;

  public final h.a.a<UnityDataConfig> unityDataConfigProvider;

  public WebsiteDeepLinkHandlerFactory(h.a.a<EndpointConfigUtils> endpointConfigProvider,
      h.a.a<CategoryCache> categoryItemsContainerProvider,
      h.a.a<UnityDataConfig> unityDataConfigProvider) {
    this.endpointConfigProvider = endpointConfigProvider;
    this.categoryItemsContainerProvider = categoryItemsContainerProvider;
    this.unityDataConfigProvider = unityDataConfigProvider;
  }

  /**
   * Each call builds a new WebsiteDeepLinkHandler. The providers are read in constructor order:
   * endpoint config, category cache, then data config.
   */
  @Override
  public Object get() {
    return new WebsiteDeepLinkHandler(endpointConfigProvider.get(), categoryItemsContainerProvider.get(), unityDataConfigProvider.get());
  }
}
