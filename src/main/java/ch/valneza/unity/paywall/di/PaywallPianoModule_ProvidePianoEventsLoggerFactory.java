/*
 * Lets a javax.inject Provider hand out the PianoEventsLogger of a PaywallPianoInitializer.
 * create() wraps a Provider of the initializer, and each get() resolves that provider and calls
 * providePianoEventsLogger on the result, so whether the logger is shared depends on those two.
 */
package ch.valneza.unity.paywall.di;

import ch.valneza.unity.paywall.domain.piano.PaywallPianoInitializer;
import ch.valneza.unity.piano.domain.events.PianoEventsLogger;

import javax.inject.Provider;

/**
 * The PianoEventsLogger of the app-scoped Piano initializer.
 */
public final class PaywallPianoModule_ProvidePianoEventsLoggerFactory implements Provider<PianoEventsLogger> {
  private final Provider<PaywallPianoInitializer> paywallPianoInitializerProvider;

  private PaywallPianoModule_ProvidePianoEventsLoggerFactory(Provider<PaywallPianoInitializer> paywallPianoInitializerProvider) {
    this.paywallPianoInitializerProvider = paywallPianoInitializerProvider;
  }

  @Override
  public PianoEventsLogger get() {
    // Nothing is cached here; every call asks again.
    return paywallPianoInitializerProvider.get().providePianoEventsLogger();
  }

  public static PaywallPianoModule_ProvidePianoEventsLoggerFactory create(Provider<PaywallPianoInitializer> paywallPianoInitializerProvider) {
    return new PaywallPianoModule_ProvidePianoEventsLoggerFactory(paywallPianoInitializerProvider);
  }
}
