/*
 * Supplies PaywallUtils objects by pulling one value from each of five providers per request; the
 * providers are fixed at construction, and the factory holds no other state.
 */
package ch.valneza.unity.disco.base.domain.paywall;

import android.content.Context;

import ch.valneza.unity.disco.base.data.local.TagiPreferences;
import ch.valneza.unity.disco.base.misc.cookies.CookiesUtils;

import javax.inject.Provider;

/**
 * Builds a new PaywallUtils on every get(); the component keeps one.
 */
public final class PaywallUtils_Factory implements Provider<PaywallUtils> {
  private final Provider<TagiPreferences> tagiPreferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider;

  private final Provider<CookiesUtils> cookiesUtilsProvider;

  private final Provider<PaywallCredentialsProvider> paywallCredentialsProvider;

  /**
   * The parameter order mirrors the PaywallUtils constructor, and all five types differ, so two
   * providers cannot be swapped unnoticed.
   */
  public PaywallUtils_Factory(Provider<TagiPreferences> tagiPreferencesProvider,
      Provider<Context> contextProvider,
      Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider,
      Provider<CookiesUtils> cookiesUtilsProvider,
      Provider<PaywallCredentialsProvider> paywallCredentialsProvider) {
    this.tagiPreferencesProvider = tagiPreferencesProvider;
    this.contextProvider = contextProvider;
    this.paywallStateListenersUpdaterProvider = paywallStateListenersUpdaterProvider;
    this.cookiesUtilsProvider = cookiesUtilsProvider;
    this.paywallCredentialsProvider = paywallCredentialsProvider;
  }

  @Override
  public PaywallUtils get() {
    // Every provider is asked again on each call, so a PaywallUtils only notifies listeners
    // registered on the updater it receives here; whether two instances share one depends on that
    // provider.
    return new PaywallUtils(tagiPreferencesProvider.get(), contextProvider.get(), paywallStateListenersUpdaterProvider.get(), cookiesUtilsProvider.get(), paywallCredentialsProvider.get());
  }

  /**
   * Equivalent to the constructor: it only stores the providers and resolves nothing until get().
   */
  public static PaywallUtils_Factory create(Provider<TagiPreferences> tagiPreferencesProvider,
      Provider<Context> contextProvider,
      Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider,
      Provider<CookiesUtils> cookiesUtilsProvider,
      Provider<PaywallCredentialsProvider> paywallCredentialsProvider) {
    return new PaywallUtils_Factory(tagiPreferencesProvider, contextProvider, paywallStateListenersUpdaterProvider, cookiesUtilsProvider, paywallCredentialsProvider);
  }
}
