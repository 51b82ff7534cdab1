/*
 * Lets a javax.inject Provider hand out the PianoRemoteConfigParametersProvider of a
 * PaywallPianoInitializer, the type whose isOIDCActive PaywallSystemManager reads to choose the
 * login system. create() takes a Provider of the initializer; get() resolves it and calls
 * provideRemoteConfigParameters on it.
 */
package ch.valneza.unity.paywall.di;

import ch.valneza.unity.paywall.domain.piano.PaywallPianoInitializer;
import ch.valneza.unity.piano.data.PianoRemoteConfigParametersProvider;

import javax.inject.Provider;

/**
 * The PianoRemoteConfigParametersProvider of the app-scoped Piano initializer.
 */
public final class PaywallPianoModule_ProvideRemoteConfigParametersProviderFactory implements Provider<PianoRemoteConfigParametersProvider> {
  private final Provider<PaywallPianoInitializer> paywallPianoInitializerProvider;

  private PaywallPianoModule_ProvideRemoteConfigParametersProviderFactory(Provider<PaywallPianoInitializer> paywallPianoInitializerProvider) {
    this.paywallPianoInitializerProvider = paywallPianoInitializerProvider;
  }

  @Override
  public PianoRemoteConfigParametersProvider get() {
    // Resolved on every call; nothing is kept between calls.
    return paywallPianoInitializerProvider.get().provideRemoteConfigParameters();
  }

  public static PaywallPianoModule_ProvideRemoteConfigParametersProviderFactory create(Provider<PaywallPianoInitializer> paywallPianoInitializerProvider) {
    return new PaywallPianoModule_ProvideRemoteConfigParametersProviderFactory(paywallPianoInitializerProvider);
  }
}
