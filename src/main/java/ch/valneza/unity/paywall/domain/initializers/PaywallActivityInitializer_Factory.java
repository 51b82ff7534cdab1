/*
 * Supplies PaywallActivityInitializer instances from eight providers, one of which yields the
 * PaywallManager the initializer receives. The constructor and create store the providers; get
 * asks each provider for a value in parameter order and passes the results to newInstance, which
 * calls the PaywallActivityInitializer constructor. newInstance accepts finished dependencies
 * directly for callers that already hold them.
 */
package ch.valneza.unity.paywall.domain.initializers;

import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager;
import ch.valneza.unity.paywall.domain.PaywallManager;
import ch.valneza.unity.paywall.domain.PaywallSystemManager;
import ch.valneza.unity.paywall.domain.piano.PaywallPianoActivityInitializer;
import ch.valneza.unity.paywall.misc.utils.PianoPaywallUtils;
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController;
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController;

import javax.inject.Provider;

/**
 * Keeps only final provider references and no cached instance, so the same factory can be reused
 * and each get returns a separate initializer.
 */
public final class PaywallActivityInitializer_Factory implements Provider<PaywallActivityInitializer> {
  /**
   * Queried first in get; if this provider is a PaywallManager_Factory, a full PaywallManager with
   * its eleven dependencies is built before any other provider here is asked.
   */
  private final Provider<PaywallManager> paywallManagerProvider;

  private final Provider<PaywallPianoActivityInitializer> paywallPianoActivityInitializerProvider;

  private final Provider<PaywallSystemManager> paywallSystemManagerProvider;

  private final Provider<PianoPaywallUtils> pianoPaywallUtilsProvider;

  private final Provider<FirebaseConfigManager> firebaseConfigManagerProvider;

  private final Provider<ApplicationStateManager> applicationStateManagerProvider;

  private final Provider<OIDCLoginController> oidcLoginControllerProvider;

  private final Provider<PianoEntitlementController> pianoEntitlementControllerProvider;

  public PaywallActivityInitializer_Factory(Provider<PaywallManager> paywallManagerProvider,
      Provider<PaywallPianoActivityInitializer> paywallPianoActivityInitializerProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider,
      Provider<PianoPaywallUtils> pianoPaywallUtilsProvider,
      Provider<FirebaseConfigManager> firebaseConfigManagerProvider,
      Provider<ApplicationStateManager> applicationStateManagerProvider,
      Provider<OIDCLoginController> oidcLoginControllerProvider,
      Provider<PianoEntitlementController> pianoEntitlementControllerProvider) {
    // Storing does not invoke the providers, so a failing or null provider only shows up when get
    // runs.
    this.paywallManagerProvider = paywallManagerProvider;
    this.paywallPianoActivityInitializerProvider = paywallPianoActivityInitializerProvider;
    this.paywallSystemManagerProvider = paywallSystemManagerProvider;
    this.pianoPaywallUtilsProvider = pianoPaywallUtilsProvider;
    this.firebaseConfigManagerProvider = firebaseConfigManagerProvider;
    this.applicationStateManagerProvider = applicationStateManagerProvider;
    this.oidcLoginControllerProvider = oidcLoginControllerProvider;
    this.pianoEntitlementControllerProvider = pianoEntitlementControllerProvider;
  }

  @Override
  public PaywallActivityInitializer get() {
    // Arguments are evaluated left to right. For example, if the OIDC login provider throws, the
    // first six providers have already been called, the entitlement provider is never called, and
    // no initializer is returned.
    return newInstance(paywallManagerProvider.get(),
        paywallPianoActivityInitializerProvider.get(), paywallSystemManagerProvider.get(),
        pianoPaywallUtilsProvider.get(), firebaseConfigManagerProvider.get(),
        applicationStateManagerProvider.get(), oidcLoginControllerProvider.get(),
        pianoEntitlementControllerProvider.get());
  }

  public static PaywallActivityInitializer_Factory create(
      Provider<PaywallManager> paywallManagerProvider,
      Provider<PaywallPianoActivityInitializer> paywallPianoActivityInitializerProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider,
      Provider<PianoPaywallUtils> pianoPaywallUtilsProvider,
      Provider<FirebaseConfigManager> firebaseConfigManagerProvider,
      Provider<ApplicationStateManager> applicationStateManagerProvider,
      Provider<OIDCLoginController> oidcLoginControllerProvider,
      Provider<PianoEntitlementController> pianoEntitlementControllerProvider) {
    // Forwards the eight providers to the constructor unchanged, in the same order.
    return new PaywallActivityInitializer_Factory(paywallManagerProvider, paywallPianoActivityInitializerProvider, paywallSystemManagerProvider, pianoPaywallUtilsProvider, firebaseConfigManagerProvider, applicationStateManagerProvider, oidcLoginControllerProvider, pianoEntitlementControllerProvider);
  }

  public static PaywallActivityInitializer newInstance(PaywallManager paywallManager,
      PaywallPianoActivityInitializer paywallPianoActivityInitializer,
      PaywallSystemManager paywallSystemManager, PianoPaywallUtils pianoPaywallUtils,
      FirebaseConfigManager firebaseConfigManager, ApplicationStateManager applicationStateManager,
      OIDCLoginController oidcLoginController,
      PianoEntitlementController pianoEntitlementController) {
    // The parameter order must follow the PaywallActivityInitializer constructor; the values are
    // passed through without any checks.
    return new PaywallActivityInitializer(paywallManager, paywallPianoActivityInitializer, paywallSystemManager, pianoPaywallUtils, firebaseConfigManager, applicationStateManager, oidcLoginController, pianoEntitlementController);
  }
}
