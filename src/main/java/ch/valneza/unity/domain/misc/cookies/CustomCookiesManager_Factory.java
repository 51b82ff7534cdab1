/*
 * Holds two providers fixed at construction and combines what they yield into a cookie manager on
 * each request; it caches nothing.
 */
package ch.valneza.unity.domain.misc.cookies;

import android.content.Context;

import ch.valneza.unitysdk.data.remote.cookies.WebkitCookieManagerProxy;

import javax.inject.Provider;

/**
 * Builds a new CustomCookiesManager from the two providers on every get call.
 */
public final class CustomCookiesManager_Factory implements Provider<CustomCookiesManager> {
  private final Provider<Context> contextProvider;

  private final Provider<WebkitCookieManagerProxy> webkitCookieManagerProxyProvider;

  public CustomCookiesManager_Factory(Provider<Context> contextProvider,
      Provider<WebkitCookieManagerProxy> webkitCookieManagerProxyProvider) {
    this.contextProvider = contextProvider;
    this.webkitCookieManagerProxyProvider = webkitCookieManagerProxyProvider;
  }

  @Override
  public CustomCookiesManager get() {
    // Each instance gets whatever proxy the provider returns now, so two managers share a proxy
    // only if the provider hands out the same one.
    return new CustomCookiesManager(contextProvider.get(), webkitCookieManagerProxyProvider.get());
  }

  /**
   * Equivalent to the constructor; the providers are resolved only later, in get().
   */
  public static CustomCookiesManager_Factory create(Provider<Context> contextProvider,
      Provider<WebkitCookieManagerProxy> webkitCookieManagerProxyProvider) {
    return new CustomCookiesManager_Factory(contextProvider, webkitCookieManagerProxyProvider);
  }
}
