/*
 * Builds a DiscoFirebaseEventsController from ten injected providers. The constructor only stores
 * the providers, so no dependency is created until get is called; get then asks each provider
 * once, in the order the constructor lists them, and passes the ten results straight to the
 * controller's constructor in that same order. Each call returns a new controller, while whether
 * its dependencies are shared depends on what the providers themselves return.
 */
package app.status;

import androidx.fragment.app.FragmentActivity;

import app.navigation.inject.fragment.PushPromptLauncher;
import app.session.AppPreferencesHolder;
import ch.valneza.disco.domain.firebaseEvents.DiscoFirebaseEventsController;
import ch.valneza.disco.domain.inappupdate.InAppUpdatesManager;
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater;
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;
import ch.valneza.unity.firebase.events.domain.LocalAppEventsTracker;
import ch.valneza.unity.firebase.events.ui.FirebaseAlertManager;
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController;
import ch.valneza.unity.paywall.domain.PaywallManager;

public final class DiscoFirebaseEventsControllerFactory implements javax.inject.Provider {
    /**
     * The activity is typed as FragmentActivity here, and that is the type get passes on.
     */
    public final javax.inject.Provider<FragmentActivity> activityProvider;
    /**
     * Supplies an AppPreferencesHolder, which get passes as the controller's last argument.
     */
    public final javax.inject.Provider<AppPreferencesHolder> appUpdateStatusDetectorProvider;
    public final javax.inject.Provider<ApplicationStateManager> applicationStateManagerProvider;
    public final javax.inject.Provider<FirebaseAlertManager> firebaseAlertManagerProvider;
    /**
     * Supplies the PushPromptLauncher, passed as the controller's sixth argument.
     */
    public final javax.inject.Provider<PushPromptLauncher> fragmentDialogNavigationProvider;
    /**
     * Supplies the InAppUpdatesManager, passed as the controller's eighth argument.
     */
    public final javax.inject.Provider<InAppUpdatesManager> inAppUpdatesManagerProvider;
    public final javax.inject.Provider<LocalAppEventsTracker> localEventsTrackerProvider;
    public final javax.inject.Provider<PaywallManager> paywallManagerProvider;
    public final javax.inject.Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider;
    public final javax.inject.Provider<PaywallUserStatusController> paywallUserStatusControllerProvider;

    /**
     * Every parameter has a distinct Provider type, so passing two of them in swapped positions
     * fails to compile; the assignments only copy references and call no provider.
     */
    public DiscoFirebaseEventsControllerFactory(javax.inject.Provider<LocalAppEventsTracker> localEventsTrackerProvider, javax.inject.Provider<FirebaseAlertManager> firebaseAlertManagerProvider, javax.inject.Provider<FragmentActivity> activityProvider, javax.inject.Provider<PaywallUserStatusController> paywallUserStatusControllerProvider, javax.inject.Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider, javax.inject.Provider<PushPromptLauncher> fragmentDialogNavigationProvider, javax.inject.Provider<PaywallManager> paywallManagerProvider, javax.inject.Provider<InAppUpdatesManager> inAppUpdatesManagerProvider, javax.inject.Provider<ApplicationStateManager> applicationStateManagerProvider, javax.inject.Provider<AppPreferencesHolder> appUpdateStatusDetectorProvider) {
        this.localEventsTrackerProvider = localEventsTrackerProvider;
        this.firebaseAlertManagerProvider = firebaseAlertManagerProvider;
        this.activityProvider = activityProvider;
        this.paywallUserStatusControllerProvider = paywallUserStatusControllerProvider;
        this.paywallStateListenersUpdaterProvider = paywallStateListenersUpdaterProvider;
        this.fragmentDialogNavigationProvider = fragmentDialogNavigationProvider;
        this.paywallManagerProvider = paywallManagerProvider;
        this.inAppUpdatesManagerProvider = inAppUpdatesManagerProvider;
        this.applicationStateManagerProvider = applicationStateManagerProvider;
        this.appUpdateStatusDetectorProvider = appUpdateStatusDetectorProvider;
    }

    /**
     * get keeps no state between calls, so it can be called repeatedly; each call repeats all ten
     * lookups.
     */
    @Override
    public Object get() {
        // The fields are final, so copying them to locals changes nothing about which providers
        // get uses.
        javax.inject.Provider<LocalAppEventsTracker> localEventsTrackerProvider = this.localEventsTrackerProvider;
        javax.inject.Provider<FirebaseAlertManager> firebaseAlertManagerProvider = this.firebaseAlertManagerProvider;
        javax.inject.Provider<FragmentActivity> activityProvider = this.activityProvider;
        javax.inject.Provider<PaywallUserStatusController> paywallUserStatusControllerProvider = this.paywallUserStatusControllerProvider;
        javax.inject.Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider = this.paywallStateListenersUpdaterProvider;
        javax.inject.Provider<PushPromptLauncher> fragmentDialogNavigationProvider = this.fragmentDialogNavigationProvider;
        javax.inject.Provider<PaywallManager> paywallManagerProvider = this.paywallManagerProvider;
        javax.inject.Provider<InAppUpdatesManager> inAppUpdatesManagerProvider = this.inAppUpdatesManagerProvider;
        javax.inject.Provider<ApplicationStateManager> applicationStateManagerProvider = this.applicationStateManagerProvider;
        javax.inject.Provider<AppPreferencesHolder> appUpdateStatusDetectorProvider = this.appUpdateStatusDetectorProvider;
        // Each provider is asked exactly once per call, in constructor order; if one throws, later
        // providers are not asked and no controller is built.
        LocalAppEventsTracker localAppEventsTracker = localEventsTrackerProvider.get();
        FirebaseAlertManager firebaseAlertManager = firebaseAlertManagerProvider.get();
        FragmentActivity activity = activityProvider.get();
        PaywallUserStatusController paywallUserStatusController = paywallUserStatusControllerProvider.get();
        PaywallStateListenersUpdater paywallStateListenersUpdater = paywallStateListenersUpdaterProvider.get();
        PushPromptLauncher pushPromptLauncher = fragmentDialogNavigationProvider.get();
        PaywallManager paywallManager = paywallManagerProvider.get();
        InAppUpdatesManager inAppUpdatesManager = inAppUpdatesManagerProvider.get();
        ApplicationStateManager applicationStateManager = applicationStateManagerProvider.get();
        AppPreferencesHolder appPreferencesHolder = appUpdateStatusDetectorProvider.get();
        // Arguments follow the same order as the factory's constructor parameters, with the
        // activity third and the preferences holder last.
        return new DiscoFirebaseEventsController(localAppEventsTracker, firebaseAlertManager, activity, paywallUserStatusController, paywallStateListenersUpdater, pushPromptLauncher, paywallManager, inAppUpdatesManager, applicationStateManager, appPreferencesHolder);
    }
}
