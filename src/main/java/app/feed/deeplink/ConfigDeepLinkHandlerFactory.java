/*
 * Supplies a new StoryDeepLinkHandler on each get call, built with the EndpointConfigUtils that
 * the injected provider returns at that moment rather than at construction.
 */
package app.feed.deeplink;

import ch.valneza.unitysdk.config.EndpointConfigUtils;

public final class ConfigDeepLinkHandlerFactory implements javax.inject.Provider {
  public final javax.inject.Provider<EndpointConfigUtils> endpointConfigProvider;

  public ConfigDeepLinkHandlerFactory(javax.inject.Provider<EndpointConfigUtils> endpointConfigProvider) {
    this.endpointConfigProvider = endpointConfigProvider;
  }

  @Override
  public Object get() {
    return new StoryDeepLinkHandler(endpointConfigProvider.get());
  }
}
