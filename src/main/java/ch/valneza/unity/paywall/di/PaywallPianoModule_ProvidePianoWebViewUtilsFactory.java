/*
 * Lets a javax.inject Provider hand out the PianoWebViewUtils of a PaywallPianoInitializer.
 * create() takes a Provider of the initializer; get() resolves it and calls
 * providePianoWebViewUtils, so whether callers get one shared instance rests on the initializer
 * and its provider.
 */
package ch.valneza.unity.paywall.di;

import ch.valneza.unity.paywall.domain.piano.PaywallPianoInitializer;
import ch.valneza.unity.piano.misc.PianoWebViewUtils;

import javax.inject.Provider;

/**
 * The PianoWebViewUtils of the app-scoped Piano initializer.
 */
public final class PaywallPianoModule_ProvidePianoWebViewUtilsFactory implements Provider<PianoWebViewUtils> {
  private final Provider<PaywallPianoInitializer> paywallPianoInitializerProvider;

  private PaywallPianoModule_ProvidePianoWebViewUtilsFactory(Provider<PaywallPianoInitializer> paywallPianoInitializerProvider) {
    this.paywallPianoInitializerProvider = paywallPianoInitializerProvider;
  }

  @Override
  public PianoWebViewUtils get() {
    // The initializer is fetched anew on each call.
    return paywallPianoInitializerProvider.get().providePianoWebViewUtils();
  }

  public static PaywallPianoModule_ProvidePianoWebViewUtilsFactory create(Provider<PaywallPianoInitializer> paywallPianoInitializerProvider) {
    return new PaywallPianoModule_ProvidePianoWebViewUtilsFactory(paywallPianoInitializerProvider);
  }
}
