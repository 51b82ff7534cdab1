/*
 * Each get() asks the provider for a PaywallPianoInitializer and hands back what its
 * provideOIDCController() returns. Nothing is cached here, so the initializer decides whether the
 * controller is shared, and a failure in either step propagates to the caller of get(). The
 * factory is built only through create, since the constructor is private.
 */
package ch.valneza.unity.paywall.di;

import ch.valneza.unity.paywall.domain.piano.PaywallPianoInitializer;
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController;

import javax.inject.Provider;

/**
 * The OIDCLoginController of the app-scoped Piano initializer.
 */
public final class PaywallPianoModule_ProvideOIDCServiceFactory implements Provider<OIDCLoginController> {
  private final Provider<PaywallPianoInitializer> paywallPianoInitializerProvider;

  private PaywallPianoModule_ProvideOIDCServiceFactory(Provider<PaywallPianoInitializer> paywallPianoInitializerProvider) {
    this.paywallPianoInitializerProvider = paywallPianoInitializerProvider;
  }

  @Override
  public OIDCLoginController get() {
    return paywallPianoInitializerProvider.get().provideOIDCController();
  }

  public static PaywallPianoModule_ProvideOIDCServiceFactory create(Provider<PaywallPianoInitializer> paywallPianoInitializerProvider) {
    return new PaywallPianoModule_ProvideOIDCServiceFactory(paywallPianoInitializerProvider);
  }
}
