/*
 * Holds a config provider and a context provider and combines their current values into a time
 * formatter each time one is requested.
 */
package ch.valneza.unity.domain.misc.utils;

import android.content.Context;

import ch.valneza.unity.domain.config.UnityDomainConfig;

import javax.inject.Provider;

/**
 * Builds a new DiscoTimeUtils from the config and context providers on every get call.
 */
public final class DiscoTimeUtils_Factory implements Provider<DiscoTimeUtils> {
  private final Provider<UnityDomainConfig> unityDomainConfigProvider;

  private final Provider<Context> contextProvider;

  public DiscoTimeUtils_Factory(Provider<UnityDomainConfig> unityDomainConfigProvider,
      Provider<Context> contextProvider) {
    this.unityDomainConfigProvider = unityDomainConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DiscoTimeUtils get() {
    // The formatter keeps the config object read here and takes its locale from that object
    // whenever it formats a date.
    return new DiscoTimeUtils(unityDomainConfigProvider.get(), contextProvider.get());
  }

  /**
   * Stores the providers only; nothing is resolved until get().
   */
  public static DiscoTimeUtils_Factory create(Provider<UnityDomainConfig> unityDomainConfigProvider,
      Provider<Context> contextProvider) {
    return new DiscoTimeUtils_Factory(unityDomainConfigProvider, contextProvider);
  }
}
