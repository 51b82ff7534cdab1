/*
 * Builds PaywallManager objects on demand from eleven javax.inject providers, one per constructor
 * dependency. The constructor, or the static create method that only forwards to it, stores the
 * providers. Each get call asks every provider for one value and passes the eleven results, in a
 * fixed order, to newInstance, which runs the PaywallManager constructor. newInstance can also be
 * called on its own with ready-made dependencies, in which case no provider is used.
 */
package ch.valneza.unity.paywall.domain;

import shared.paywall.domain.events.PaywallEventsStore;
import ch.valneza.unity.disco.base.domain.analytics.FacebookStatisticsManager;
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;
import ch.valneza.unity.paywall.domain.piano.DiscoPianoComposeController;
import ch.valneza.unity.paywall.misc.utils.PianoPaywallUtils;
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController;
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController;

import javax.inject.Provider;

/**
 * Holds nothing but final provider references and caches no result, so one factory can serve any
 * number of get calls and each call returns a separately constructed PaywallManager.
 */
public final class PaywallManager_Factory implements Provider<PaywallManager> {
  private final Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider;

  private final Provider<PaywallApproachController> paywallApproachControllerProvider;

  private final Provider<ApplicationStateManager> applicationStateManagerProvider;

  private final Provider<PaywallUtils> paywallUtilsProvider;

  private final Provider<FacebookStatisticsManager> facebookStatisticsManagerProvider;

  /**
   * Supplies a PaywallEventsStore even though the field name says Logger; the value becomes the
   * sixth argument of the PaywallManager constructor.
   */
  private final Provider<PaywallEventsStore> paywallEventsLoggerProvider;

  private final Provider<PaywallSystemManager> paywallSystemManagerProvider;

  private final Provider<DiscoPianoComposeController> pianoComposeControllerProvider;

  private final Provider<OIDCLoginController> oidcLoginControllerProvider;

  private final Provider<PianoEntitlementController> pianoEntitlementControllerProvider;

  private final Provider<PianoPaywallUtils> pianoPaywallUtilsProvider;

  public PaywallManager_Factory(
      Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider,
      Provider<PaywallApproachController> paywallApproachControllerProvider,
      Provider<ApplicationStateManager> applicationStateManagerProvider,
      Provider<PaywallUtils> paywallUtilsProvider,
      Provider<FacebookStatisticsManager> facebookStatisticsManagerProvider,
      Provider<PaywallEventsStore> paywallEventsLoggerProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider,
      Provider<DiscoPianoComposeController> pianoComposeControllerProvider,
      Provider<OIDCLoginController> oidcLoginControllerProvider,
      Provider<PianoEntitlementController> pianoEntitlementControllerProvider,
      Provider<PianoPaywallUtils> pianoPaywallUtilsProvider) {
    // The providers are only stored here, not called, so no dependency is built until get runs; a
    // null provider is not rejected here and would surface as a NullPointerException at the first
    // get.
    this.paywallStateListenersUpdaterProvider = paywallStateListenersUpdaterProvider;
    this.paywallApproachControllerProvider = paywallApproachControllerProvider;
    this.applicationStateManagerProvider = applicationStateManagerProvider;
    this.paywallUtilsProvider = paywallUtilsProvider;
    this.facebookStatisticsManagerProvider = facebookStatisticsManagerProvider;
    this.paywallEventsLoggerProvider = paywallEventsLoggerProvider;
    this.paywallSystemManagerProvider = paywallSystemManagerProvider;
    this.pianoComposeControllerProvider = pianoComposeControllerProvider;
    this.oidcLoginControllerProvider = oidcLoginControllerProvider;
    this.pianoEntitlementControllerProvider = pianoEntitlementControllerProvider;
    this.pianoPaywallUtilsProvider = pianoPaywallUtilsProvider;
  }

  @Override
  public PaywallManager get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order.
    // If, for example, the seventh provider throws, the first six have already been called, the
    // last four never are, and no PaywallManager is created. Two get calls always yield two
    // distinct PaywallManager objects, whatever the providers themselves hand back.
    return newInstance(paywallStateListenersUpdaterProvider.get(),
        paywallApproachControllerProvider.get(), applicationStateManagerProvider.get(),
        paywallUtilsProvider.get(), facebookStatisticsManagerProvider.get(),
        paywallEventsLoggerProvider.get(), paywallSystemManagerProvider.get(),
        pianoComposeControllerProvider.get(), oidcLoginControllerProvider.get(),
        pianoEntitlementControllerProvider.get(), pianoPaywallUtilsProvider.get());
  }

  public static PaywallManager_Factory create(
      Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider,
      Provider<PaywallApproachController> paywallApproachControllerProvider,
      Provider<ApplicationStateManager> applicationStateManagerProvider,
      Provider<PaywallUtils> paywallUtilsProvider,
      Provider<FacebookStatisticsManager> facebookStatisticsManagerProvider,
      Provider<PaywallEventsStore> paywallEventsLoggerProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider,
      Provider<DiscoPianoComposeController> pianoComposeControllerProvider,
      Provider<OIDCLoginController> oidcLoginControllerProvider,
      Provider<PianoEntitlementController> pianoEntitlementControllerProvider,
      Provider<PianoPaywallUtils> pianoPaywallUtilsProvider) {
    // Static entry point with the same effect as the public constructor; each argument goes to the
    // field of the same name.
    return new PaywallManager_Factory(paywallStateListenersUpdaterProvider, paywallApproachControllerProvider, applicationStateManagerProvider, paywallUtilsProvider, facebookStatisticsManagerProvider, paywallEventsLoggerProvider, paywallSystemManagerProvider, pianoComposeControllerProvider, oidcLoginControllerProvider, pianoEntitlementControllerProvider, pianoPaywallUtilsProvider);
  }

  public static PaywallManager newInstance(
      PaywallStateListenersUpdater paywallStateListenersUpdater,
      PaywallApproachController paywallApproachController,
      ApplicationStateManager applicationStateManager, PaywallUtils paywallUtils,
      FacebookStatisticsManager facebookStatisticsManager, PaywallEventsStore paywallEventsLogger,
      PaywallSystemManager paywallSystemManager, DiscoPianoComposeController pianoComposeController,
      OIDCLoginController oidcLoginController, PianoEntitlementController pianoEntitlementController,
      PianoPaywallUtils pianoPaywallUtils) {
    // The argument order must follow the PaywallManager constructor's parameter list; every value,
    // including a null, is passed through unchanged.
    return new PaywallManager(paywallStateListenersUpdater, paywallApproachController, applicationStateManager, paywallUtils, facebookStatisticsManager, paywallEventsLogger, paywallSystemManager, pianoComposeController, oidcLoginController, pianoEntitlementController, pianoPaywallUtils);
  }
}
