/*
 * Supplies PaywallUserStatusController instances to the injection graph: create() stores eight
 * javax.inject Providers, one per constructor argument, and get() asks each of them for its value
 * only at that moment, then passes the results to the controller's constructor. A controller built
 * by get() reads its pass, entitlement and login state from these collaborators on every query
 * rather than holding a copy. The in-app flag in the controller's companion object is shared by
 * all controllers, so a fresh instance does not reset it.
 */
package ch.valneza.unity.inapp.domain.app;

import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.inapp.data.InAppPreferenceUtils;
import ch.valneza.unity.inapp.domain.AboProductsManager;
import ch.valneza.unity.inapp.domain.billing.DailyPassChecker;
import ch.valneza.unity.inapp.domain.inapp.InAppManager;
import ch.valneza.unity.paywall.domain.PaywallSystemManager;
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController;
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController;
import javax.inject.Provider;

/**
 * Builds a new PaywallUserStatusController on every get(); the component keeps one where it must be shared.
 */
public final class PaywallUserStatusController_Factory implements Provider<PaywallUserStatusController> {
  private final Provider<InAppManager> inAppManagerProvider;
  private final Provider<PaywallUtils> paywallUtilsProvider;
  private final Provider<DailyPassChecker> dailyPassCheckerProvider;
  private final Provider<PaywallSystemManager> paywallSystemManagerProvider;
  private final Provider<OIDCLoginController> oidcLoginControllerProvider;
  private final Provider<AboProductsManager> aboProductsManagerProvider;
  private final Provider<PianoEntitlementController> pianoEntitlementControllerProvider;
  private final Provider<InAppPreferenceUtils> inAppPreferenceUtilsProvider;

  /**
   * Private, so create() is the only way to build the factory; each argument is kept as it is,
   * without being called, so nothing is resolved until get() runs.
   */
  private PaywallUserStatusController_Factory(Provider<InAppManager> inAppManagerProvider, Provider<PaywallUtils> paywallUtilsProvider, Provider<DailyPassChecker> dailyPassCheckerProvider, Provider<PaywallSystemManager> paywallSystemManagerProvider, Provider<OIDCLoginController> oidcLoginControllerProvider, Provider<AboProductsManager> aboProductsManagerProvider, Provider<PianoEntitlementController> pianoEntitlementControllerProvider, Provider<InAppPreferenceUtils> inAppPreferenceUtilsProvider) {
    this.inAppManagerProvider = inAppManagerProvider;
    this.paywallUtilsProvider = paywallUtilsProvider;
    this.dailyPassCheckerProvider = dailyPassCheckerProvider;
    this.paywallSystemManagerProvider = paywallSystemManagerProvider;
    this.oidcLoginControllerProvider = oidcLoginControllerProvider;
    this.aboProductsManagerProvider = aboProductsManagerProvider;
    this.pianoEntitlementControllerProvider = pianoEntitlementControllerProvider;
    this.inAppPreferenceUtilsProvider = inAppPreferenceUtilsProvider;
  }

  @Override
  public PaywallUserStatusController get() {
    // Arguments go in the controller's constructor order, from inAppManager to
    // inAppPreferenceUtils; every type differs, so a swapped pair fails to compile rather than
    // wiring the wrong object. Each call asks every provider again, so whether two controllers
    // share an InAppManager depends on how that provider hands it out.
    return new PaywallUserStatusController(inAppManagerProvider.get(), paywallUtilsProvider.get(), dailyPassCheckerProvider.get(), paywallSystemManagerProvider.get(), oidcLoginControllerProvider.get(), aboProductsManagerProvider.get(), pianoEntitlementControllerProvider.get(), inAppPreferenceUtilsProvider.get());
  }

  /**
   * Returns a new factory on each call; the providers are only stored, so creating the factory
   * resolves none of them.
   */
  public static PaywallUserStatusController_Factory create(Provider<InAppManager> inAppManagerProvider, Provider<PaywallUtils> paywallUtilsProvider, Provider<DailyPassChecker> dailyPassCheckerProvider, Provider<PaywallSystemManager> paywallSystemManagerProvider, Provider<OIDCLoginController> oidcLoginControllerProvider, Provider<AboProductsManager> aboProductsManagerProvider, Provider<PianoEntitlementController> pianoEntitlementControllerProvider, Provider<InAppPreferenceUtils> inAppPreferenceUtilsProvider) {
    return new PaywallUserStatusController_Factory(inAppManagerProvider, paywallUtilsProvider, dailyPassCheckerProvider, paywallSystemManagerProvider, oidcLoginControllerProvider, aboProductsManagerProvider, pianoEntitlementControllerProvider, inAppPreferenceUtilsProvider);
  }
}
