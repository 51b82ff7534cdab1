/*
 * Each get() asks the provider for a PaywallPianoInitializer and returns its
 * providePianoComposeController() result, caching nothing, so repeated calls share a controller
 * only if the initializer returns the same one. The constructor is private, so create is the only
 * way in, and the provider is not called before get().
 */
package ch.valneza.unity.paywall.di;

import ch.valneza.unity.paywall.domain.piano.PaywallPianoInitializer;
import ch.valneza.unity.piano.domain.piano.PianoComposeController;

import javax.inject.Provider;

/**
 * The PianoComposeController of the app-scoped Piano initializer.
 */
public final class PaywallPianoModule_ProvidePianoComposeControllerFactory implements Provider<PianoComposeController> {
  private final Provider<PaywallPianoInitializer> paywallPianoInitializerProvider;

  private PaywallPianoModule_ProvidePianoComposeControllerFactory(Provider<PaywallPianoInitializer> paywallPianoInitializerProvider) {
    this.paywallPianoInitializerProvider = paywallPianoInitializerProvider;
  }

  @Override
  public PianoComposeController get() {
    return paywallPianoInitializerProvider.get().providePianoComposeController();
  }

  public static PaywallPianoModule_ProvidePianoComposeControllerFactory create(Provider<PaywallPianoInitializer> paywallPianoInitializerProvider) {
    return new PaywallPianoModule_ProvidePianoComposeControllerFactory(paywallPianoInitializerProvider);
  }
}
