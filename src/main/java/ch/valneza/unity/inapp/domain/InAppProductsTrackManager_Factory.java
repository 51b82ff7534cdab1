/*
 * Supplies InAppProductsTrackManager objects by holding sixteen providers. On each get() it reads
 * every one of them once and passes the results positionally to the InAppProductsTrackManager
 * constructor. The inputs span the pass checkers, the product list, paywall and purchase-result
 * handling, Piano login and entitlement, the remote config values and the stored record of the
 * last synchronized purchase. The factory keeps no other state and resolves nothing before get().
 * Both the public constructor and create() take the providers in the same order as the built
 * class's constructor.
 */
package ch.valneza.unity.inapp.domain;

import androidx.fragment.app.FragmentActivity;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.inapp.data.InAppPreferenceUtils;
import ch.valneza.unity.inapp.domain.billing.DailyPassChecker;
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker;
import ch.valneza.unity.inapp.domain.inapp.InAppManager;
import ch.valneza.unity.inapp.domain.inapp.InAppPurchaseResultManager;
import ch.valneza.unity.paywall.domain.PaywallSystemManager;
import ch.valneza.unity.paywall.domain.interactors.PaywallPurchaseTrackingInteractor;
import ch.valneza.unity.paywall.domain.piano.DiscoPianoComposeController;
import ch.valneza.unity.paywall.misc.utils.PianoPaywallUtils;
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController;
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController;

import javax.inject.Provider;

/**
 * Builds a new InAppProductsTrackManager from its sixteen inputs on every get().
 */
public final class InAppProductsTrackManager_Factory implements Provider<InAppProductsTrackManager> {
  /**
   * The first constructor argument. The field order here follows the parameter order of
   * InAppProductsTrackManager, which get() relies on when it lists the reads.
   */
  private final Provider<DailyPassChecker> dailyPassCheckerProvider;

  private final Provider<MonthlyPassChecker> monthlyPassCheckerProvider;

  /**
   * AboProductsManager rereads the product JSON on each access, so the instance passed in stays
   * current after a config load.
   */
  private final Provider<AboProductsManager> aboProductsManagerProvider;

  private final Provider<PaywallPurchaseTrackingInteractor> paywallTrackingInteractorProvider;

  private final Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider;

  private final Provider<InAppPurchaseResultManager> inAppPurchaseResultManagerProvider;

  /**
   * Requires a FragmentActivity rather than the plain Activity that FirebaseAlertManager_Factory
   * and AboProductsDataProvider_Factory take, so the graph must bind that subtype.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<InAppManager> inAppManagerProvider;

  private final Provider<PaywallSystemManager> paywallSystemManagerProvider;

  private final Provider<OIDCLoginController> oidcLoginControllerProvider;

  private final Provider<PaywallUtils> paywallUtilsProvider;

  private final Provider<DiscoPianoComposeController> discoPianoComposeControllerProvider;

  /**
   * This is the type whose getParameterByKey serves remote config values elsewhere in this code,
   * such as the product JSON.
   */
  private final Provider<FirebaseConfigValuesProvider> fbValuesProviderProvider;

  private final Provider<PianoEntitlementController> pianoEntitlementControllerProvider;

  private final Provider<PianoPaywallUtils> pianoPaywallUtilsProvider;

  /**
   * InAppPreferenceUtils keeps one synchronized purchase (product id and time) in shared
   * preferences under a fixed name, so every instance built here reads the same stored record.
   */
  private final Provider<InAppPreferenceUtils> inAppPreferenceUtilsProvider;

  /**
   * No two providers share a type, so passing one provider in another's place does not compile.
   */
  public InAppProductsTrackManager_Factory(Provider<DailyPassChecker> dailyPassCheckerProvider,
      Provider<MonthlyPassChecker> monthlyPassCheckerProvider,
      Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<PaywallPurchaseTrackingInteractor> paywallTrackingInteractorProvider,
      Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider,
      Provider<InAppPurchaseResultManager> inAppPurchaseResultManagerProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<InAppManager> inAppManagerProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider,
      Provider<OIDCLoginController> oidcLoginControllerProvider,
      Provider<PaywallUtils> paywallUtilsProvider,
      Provider<DiscoPianoComposeController> discoPianoComposeControllerProvider,
      Provider<FirebaseConfigValuesProvider> fbValuesProviderProvider,
      Provider<PianoEntitlementController> pianoEntitlementControllerProvider,
      Provider<PianoPaywallUtils> pianoPaywallUtilsProvider,
      Provider<InAppPreferenceUtils> inAppPreferenceUtilsProvider) {
    // These are only assignments and no provider is called, so an input that cannot be built shows
    // up only when get() runs.
    this.dailyPassCheckerProvider = dailyPassCheckerProvider;
    this.monthlyPassCheckerProvider = monthlyPassCheckerProvider;
    this.aboProductsManagerProvider = aboProductsManagerProvider;
    this.paywallTrackingInteractorProvider = paywallTrackingInteractorProvider;
    this.paywallStateListenersUpdaterProvider = paywallStateListenersUpdaterProvider;
    this.inAppPurchaseResultManagerProvider = inAppPurchaseResultManagerProvider;
    this.activityProvider = activityProvider;
    this.inAppManagerProvider = inAppManagerProvider;
    this.paywallSystemManagerProvider = paywallSystemManagerProvider;
    this.oidcLoginControllerProvider = oidcLoginControllerProvider;
    this.paywallUtilsProvider = paywallUtilsProvider;
    this.discoPianoComposeControllerProvider = discoPianoComposeControllerProvider;
    this.fbValuesProviderProvider = fbValuesProviderProvider;
    this.pianoEntitlementControllerProvider = pianoEntitlementControllerProvider;
    this.pianoPaywallUtilsProvider = pianoPaywallUtilsProvider;
    this.inAppPreferenceUtilsProvider = inAppPreferenceUtilsProvider;
  }

  @Override
  public InAppProductsTrackManager get() {
    // All sixteen providers are read on every call, left to right in field order, before the
    // constructor runs. If one of them throws, no InAppProductsTrackManager is made and the later
    // providers are not read.
    return new InAppProductsTrackManager(dailyPassCheckerProvider.get(), monthlyPassCheckerProvider.get(), aboProductsManagerProvider.get(), paywallTrackingInteractorProvider.get(), paywallStateListenersUpdaterProvider.get(), inAppPurchaseResultManagerProvider.get(), activityProvider.get(), inAppManagerProvider.get(), paywallSystemManagerProvider.get(), oidcLoginControllerProvider.get(), paywallUtilsProvider.get(), discoPianoComposeControllerProvider.get(), fbValuesProviderProvider.get(), pianoEntitlementControllerProvider.get(), pianoPaywallUtilsProvider.get(), inAppPreferenceUtilsProvider.get());
  }

  /**
   * Equivalent to the public constructor, with the parameters in the same order.
   */
  public static InAppProductsTrackManager_Factory create(Provider<DailyPassChecker> dailyPassCheckerProvider,
      Provider<MonthlyPassChecker> monthlyPassCheckerProvider,
      Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<PaywallPurchaseTrackingInteractor> paywallTrackingInteractorProvider,
      Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider,
      Provider<InAppPurchaseResultManager> inAppPurchaseResultManagerProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<InAppManager> inAppManagerProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider,
      Provider<OIDCLoginController> oidcLoginControllerProvider,
      Provider<PaywallUtils> paywallUtilsProvider,
      Provider<DiscoPianoComposeController> discoPianoComposeControllerProvider,
      Provider<FirebaseConfigValuesProvider> fbValuesProviderProvider,
      Provider<PianoEntitlementController> pianoEntitlementControllerProvider,
      Provider<PianoPaywallUtils> pianoPaywallUtilsProvider,
      Provider<InAppPreferenceUtils> inAppPreferenceUtilsProvider) {
    // Returns a new factory each time, so two factories over the same providers build their
    // instances independently.
    return new InAppProductsTrackManager_Factory(dailyPassCheckerProvider, monthlyPassCheckerProvider, aboProductsManagerProvider, paywallTrackingInteractorProvider, paywallStateListenersUpdaterProvider, inAppPurchaseResultManagerProvider, activityProvider, inAppManagerProvider, paywallSystemManagerProvider, oidcLoginControllerProvider, paywallUtilsProvider, discoPianoComposeControllerProvider, fbValuesProviderProvider, pianoEntitlementControllerProvider, pianoPaywallUtilsProvider, inAppPreferenceUtilsProvider);
  }
}
