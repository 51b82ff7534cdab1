/*
 * Supplies PaywallCredentialsProvider instances to dependency injection. The four providers given
 * at construction are kept, and each get() asks each of them once for a value. The results go to a
 * new PaywallCredentialsProvider in its constructor's order: context, remote config values, target
 * config, then hard-coded target values.
 */
package ch.valneza.unity.disco.base.domain.paywall;

import android.content.Context;

import ch.valneza.unity.disco.base.config.targets.TargetConfig;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;

import javax.inject.Provider;

import shared.target.config.values.TargetHardcodedValues;

/**
 * Builds a new PaywallCredentialsProvider on every get().
 */
public final class PaywallCredentialsProvider_Factory implements Provider<PaywallCredentialsProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;

  private final Provider<TargetConfig> targetConfigProvider;

  private final Provider<TargetHardcodedValues> targetHardcodedValuesProvider;

  /**
   * Only stores the providers; nothing is resolved until get(), so building the factory never
   * touches the context or config.
   */
  public PaywallCredentialsProvider_Factory(Provider<Context> contextProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<TargetConfig> targetConfigProvider,
      Provider<TargetHardcodedValues> targetHardcodedValuesProvider) {
    this.contextProvider = contextProvider;
    this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
    this.targetConfigProvider = targetConfigProvider;
    this.targetHardcodedValuesProvider = targetHardcodedValuesProvider;
  }

  @Override
  public PaywallCredentialsProvider get() {
    // There is no caching here, so two get() calls give two distinct objects, each built from
    // whatever the providers return at that time.
    return new PaywallCredentialsProvider(contextProvider.get(), firebaseConfigValuesProvider.get(), targetConfigProvider.get(), targetHardcodedValuesProvider.get());
  }

  public static PaywallCredentialsProvider_Factory create(Provider<Context> contextProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<TargetConfig> targetConfigProvider,
      Provider<TargetHardcodedValues> targetHardcodedValuesProvider) {
    return new PaywallCredentialsProvider_Factory(contextProvider, firebaseConfigValuesProvider, targetConfigProvider, targetHardcodedValuesProvider);
  }
}
