/*
 * Provider that builds a PaywallNavigationController from nine injected providers. The constructor
 * only stores them. Each get call resolves all nine in declaration order and hands the values
 * positionally to the controller's constructor, so every call produces a new controller. No
 * caching or null checking happens in this class, and the lifetime of each dependency is decided
 * by the provider supplied for it.
 */
package app.init.paywall;

import ch.valneza.disco.domain.paywall.PaywallNavigationController;
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater;
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController;
import ch.valneza.unity.paywall.domain.PaywallSystemManager;
import ch.valneza.unity.paywall.misc.utils.PianoPaywallUtils;
import ch.valneza.unity.paywall.ui.LoginFragmentListener;
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController;
import ch.valneza.unity.piano.ui.PianoOverlayListener;

import androidx.fragment.app.FragmentActivity;

public final class PaywallNavigationControllerFactory implements javax.inject.Provider {
    /**
     * Each field holds a provider, not a value, so resolution is deferred to get and repeated on
     * every call.
     */
    public final javax.inject.Provider<TopNavigatorController> topNavigatorProvider;
    public final javax.inject.Provider<PaywallStateListenersUpdater> stateListenersUpdaterProvider;
    public final javax.inject.Provider<PaywallUserStatusController> userStatusControllerProvider;
    public final javax.inject.Provider<PaywallSystemManager> systemManagerProvider;
    public final javax.inject.Provider<LoginFragmentListener> loginListenerProvider;
    public final javax.inject.Provider<PianoEntitlementController> entitlementControllerProvider;
    public final javax.inject.Provider<PianoPaywallUtils> paywallUtilsProvider;
    /**
     * Typed as FragmentActivity because the controller constructor takes that type in this
     * position.
     */
    public final javax.inject.Provider<FragmentActivity> activityProvider;
    public final javax.inject.Provider<PianoOverlayListener> overlayListenerProvider;

    public PaywallNavigationControllerFactory(javax.inject.Provider<TopNavigatorController> topNavigatorProvider,
                                              javax.inject.Provider<PaywallStateListenersUpdater> stateListenersUpdaterProvider,
                                              javax.inject.Provider<PaywallUserStatusController> userStatusControllerProvider,
                                              javax.inject.Provider<PaywallSystemManager> systemManagerProvider,
                                              javax.inject.Provider<LoginFragmentListener> loginListenerProvider,
                                              javax.inject.Provider<PianoEntitlementController> entitlementControllerProvider,
                                              javax.inject.Provider<PianoPaywallUtils> paywallUtilsProvider,
                                              javax.inject.Provider<FragmentActivity> activityProvider,
                                              javax.inject.Provider<PianoOverlayListener> overlayListenerProvider) {
        // Assignment only: an empty or null provider is not noticed until get calls it.
        this.topNavigatorProvider = topNavigatorProvider;
        this.stateListenersUpdaterProvider = stateListenersUpdaterProvider;
        this.userStatusControllerProvider = userStatusControllerProvider;
        this.systemManagerProvider = systemManagerProvider;
        this.loginListenerProvider = loginListenerProvider;
        this.entitlementControllerProvider = entitlementControllerProvider;
        this.paywallUtilsProvider = paywallUtilsProvider;
        this.activityProvider = activityProvider;
        this.overlayListenerProvider = overlayListenerProvider;
    }

    @Override
    public Object get() {
        // All nine values are fetched before construction, so a provider that throws aborts get
        // before any controller exists.
        TopNavigatorController topNavigator = topNavigatorProvider.get();
        PaywallStateListenersUpdater stateListenersUpdater = stateListenersUpdaterProvider.get();
        PaywallUserStatusController userStatusController = userStatusControllerProvider.get();
        PaywallSystemManager systemManager = systemManagerProvider.get();
        LoginFragmentListener loginListener = loginListenerProvider.get();
        PianoEntitlementController entitlementController = entitlementControllerProvider.get();
        PianoPaywallUtils paywallUtils = paywallUtilsProvider.get();
        FragmentActivity activity = activityProvider.get();
        PianoOverlayListener overlayListener = overlayListenerProvider.get();

        // Position matters: the argument list mirrors the field order, navigator first and
        // PianoOverlayListener last. Swapping two providers of compatible types would still
        // compile but pass the wrong collaborator. A new controller comes back on every call,
        // declared as Object because the raw Provider interface is implemented.
        return new PaywallNavigationController(
                topNavigator,
                stateListenersUpdater,
                userStatusController,
                systemManager,
                loginListener,
                entitlementController,
                paywallUtils,
                activity,
                overlayListener
        );
    }
}
