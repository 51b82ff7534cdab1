package app.feed.deeplink;

import ch.valneza.unitysdk.config.EndpointConfigUtils;

public final class ConfigDeepLinkHandlerFactory implements h.a.a {
  public final h.a.a<EndpointConfigUtils> endpointConfigProvider;

  public ConfigDeepLinkHandlerFactory(h.a.a<EndpointConfigUtils> endpointConfigProvider) {
    this.endpointConfigProvider = endpointConfigProvider;
  }

  /**
   * Each call builds a new StoryDeepLinkHandler from the endpoint config the provider supplies.
   */
  @Override
  public Object get() {
    return new StoryDeepLinkHandler(endpointConfigProvider.get());
  }
}
