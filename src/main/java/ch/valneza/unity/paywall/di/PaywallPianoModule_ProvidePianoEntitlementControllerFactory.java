/*
 * Lets a javax.inject Provider hand out the PianoEntitlementController held by a
 * PaywallPianoInitializer. create() wraps a Provider of the initializer. Each get() asks that
 * provider for an initializer and then asks the initializer for the controller, so whether callers
 * share one controller rests on those two calls.
 */
package ch.valneza.unity.paywall.di;

import ch.valneza.unity.paywall.domain.piano.PaywallPianoInitializer;
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController;

import javax.inject.Provider;

/**
 * The PianoEntitlementController of the app-scoped Piano initializer.
 */
public final class PaywallPianoModule_ProvidePianoEntitlementControllerFactory implements Provider<PianoEntitlementController> {
  private final Provider<PaywallPianoInitializer> paywallPianoInitializerProvider;

  private PaywallPianoModule_ProvidePianoEntitlementControllerFactory(Provider<PaywallPianoInitializer> paywallPianoInitializerProvider) {
    this.paywallPianoInitializerProvider = paywallPianoInitializerProvider;
  }

  @Override
  public PianoEntitlementController get() {
    // Resolved on each call, never at construction.
    return paywallPianoInitializerProvider.get().providePianoEntitlementController();
  }

  public static PaywallPianoModule_ProvidePianoEntitlementControllerFactory create(Provider<PaywallPianoInitializer> paywallPianoInitializerProvider) {
    return new PaywallPianoModule_ProvidePianoEntitlementControllerFactory(paywallPianoInitializerProvider);
  }
}
