/*
 * Has no state of its own: each get() asks the provider for a PaywallPianoInitializer and returns
 * that initializer's provideOIDCParametersProvider() result. Whether callers share one parameters
 * provider therefore depends on the initializer and its provider, not on this factory. The
 * constructor is private; create wraps the given provider in a new factory.
 */
package ch.valneza.unity.paywall.di;

import ch.valneza.unity.paywall.domain.piano.PaywallPianoInitializer;
import ch.valneza.unity.piano.domain.oidc.OIDCParametersProvider;

import javax.inject.Provider;

/**
 * The OIDCParametersProvider of the app-scoped Piano initializer.
 */
public final class PaywallPianoModule_ProvideOIDCParametersProviderFactory implements Provider<OIDCParametersProvider> {
  private final Provider<PaywallPianoInitializer> paywallPianoInitializerProvider;

  private PaywallPianoModule_ProvideOIDCParametersProviderFactory(Provider<PaywallPianoInitializer> paywallPianoInitializerProvider) {
    this.paywallPianoInitializerProvider = paywallPianoInitializerProvider;
  }

  @Override
  public OIDCParametersProvider get() {
    return paywallPianoInitializerProvider.get().provideOIDCParametersProvider();
  }

  public static PaywallPianoModule_ProvideOIDCParametersProviderFactory create(Provider<PaywallPianoInitializer> paywallPianoInitializerProvider) {
    return new PaywallPianoModule_ProvideOIDCParametersProviderFactory(paywallPianoInitializerProvider);
  }
}
