/*
 * Builds a MenuViewModel from ten javax.inject Providers, one for each constructor argument. The
 * constructor only stores the providers and nothing is resolved there. Each get() resolves them
 * all and passes the results positionally to MenuViewModel, so the argument order in get() must
 * match that constructor's parameter order. Adding a dependency means a new field, a new
 * constructor parameter and a new argument in the same position.
 */
package app.menu.screen;

import ch.valneza.disco.domain.ScreenSharedModelManager;
import ch.valneza.disco.domain.analytics.firebase.FirebaseEventsTracker;
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker;
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.disco.ui.screens.menu.MenuViewModel;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController;
import ch.valneza.unity.paywall.domain.PaywallManager;
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController;

import app.main.CategoryViewModel;
import app.paywall.di2.MenuItemsProvider;

import javax.inject.Provider;

public final class MenuViewModelFactory implements Provider<MenuViewModel> {
    /**
     * The fields are public and final. They are set once in the constructor and never replaced.
     */
    public final Provider<MenuItemsProvider> menuItemsProvider;
    public final Provider<CategoryViewModel> mainViewModelProvider;
    public final Provider<PaywallManager> paywallManagerProvider;
    public final Provider<UserStatusProvider> userStatusProvider;
    public final Provider<PaywallUserStatusController> paywallUserStatusControllerProvider;
    public final Provider<TopNavigatorController> topNavigatorControllerProvider;
    public final Provider<ScreenSharedModelManager> screenSharedModelManagerProvider;
    public final Provider<FirebaseScreenViewTracker> firebaseScreenViewTrackerProvider;
    public final Provider<FirebaseEventsTracker> firebaseEventsTrackerProvider;
    /**
     * This is the last provider, and its value is the last argument given to MenuViewModel.
     */
    public final Provider<PianoEntitlementController> entitlementControllerProvider;

    /**
     * The parameter order here follows the field order and the argument order in get(), which
     * keeps the three lists easy to compare when one changes.
     */
    public MenuViewModelFactory(Provider<MenuItemsProvider> menuItemsProvider, Provider<CategoryViewModel> mainViewModelProvider, Provider<PaywallManager> paywallManagerProvider, Provider<UserStatusProvider> userStatusProvider, Provider<PaywallUserStatusController> paywallUserStatusControllerProvider, Provider<TopNavigatorController> topNavigatorControllerProvider, Provider<ScreenSharedModelManager> screenSharedModelManagerProvider, Provider<FirebaseScreenViewTracker> firebaseScreenViewTrackerProvider, Provider<FirebaseEventsTracker> firebaseEventsTrackerProvider, Provider<PianoEntitlementController> entitlementControllerProvider) {
        this.menuItemsProvider = menuItemsProvider;
        this.mainViewModelProvider = mainViewModelProvider;
        this.paywallManagerProvider = paywallManagerProvider;
        this.userStatusProvider = userStatusProvider;
        this.paywallUserStatusControllerProvider = paywallUserStatusControllerProvider;
        this.topNavigatorControllerProvider = topNavigatorControllerProvider;
        this.screenSharedModelManagerProvider = screenSharedModelManagerProvider;
        this.firebaseScreenViewTrackerProvider = firebaseScreenViewTrackerProvider;
        this.firebaseEventsTrackerProvider = firebaseEventsTrackerProvider;
        this.entitlementControllerProvider = entitlementControllerProvider;
    }

    /**
     * Every provider is asked exactly once per call, top to bottom, before the view model is
     * built. A provider that throws stops the build, and nothing is returned.
     */
    @Override
    public MenuViewModel get() {
        MenuItemsProvider menuItems = this.menuItemsProvider.get();
        CategoryViewModel mainViewModel = this.mainViewModelProvider.get();
        PaywallManager paywallManager = this.paywallManagerProvider.get();
        UserStatusProvider userStatus = this.userStatusProvider.get();
        PaywallUserStatusController paywallUserStatusController = this.paywallUserStatusControllerProvider.get();
        TopNavigatorController topNavigatorController = this.topNavigatorControllerProvider.get();
        ScreenSharedModelManager screenSharedModelManager = this.screenSharedModelManagerProvider.get();
        FirebaseScreenViewTracker firebaseScreenViewTracker = this.firebaseScreenViewTrackerProvider.get();
        FirebaseEventsTracker firebaseEventsTracker = this.firebaseEventsTrackerProvider.get();
        PianoEntitlementController entitlementController = this.entitlementControllerProvider.get();
        // A new MenuViewModel is created on each call. Any sharing between view models comes from
        // the providers, not from this factory.
        return new MenuViewModel(menuItems, mainViewModel, paywallManager, userStatus, paywallUserStatusController, topNavigatorController, screenSharedModelManager, firebaseScreenViewTracker, firebaseEventsTracker, entitlementController);
    }
}
