package app.status;

import c.m.a.l_2;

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

/**
 * Creates a new DiscoFirebaseEventsController on each get(). It is wired from ten providers that
 * are resolved only when get() runs.
 */
public final class DiscoFirebaseEventsControllerFactory implements h.a.a {
    public final h.a.a<l_2> activityProvider;
    /**
     * Despite its name, this provider supplies the AppPreferencesHolder.
     */
    public final h.a.a<AppPreferencesHolder> appUpdateStatusDetectorProvider;
    public final h.a.a<ApplicationStateManager> applicationStateManagerProvider;
    public final h.a.a<FirebaseAlertManager> firebaseAlertManagerProvider;
    /**
     * Despite its name, this provider supplies the PushPromptLauncher.
     */
    public final h.a.a<PushPromptLauncher> fragmentDialogNavigationProvider;
    public final h.a.a<InAppUpdatesManager> inAppUpdatesManagerProvider;
    public final h.a.a<LocalAppEventsTracker> localEventsTrackerProvider;
    public final h.a.a<PaywallManager> paywallManagerProvider;
    public final h.a.a<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider;
    public final h.a.a<PaywallUserStatusController> paywallUserStatusControllerProvider;

    /**
     * The parameter order here matches the controller constructor argument order exactly. Several
     * providers share the generic provider type, so a swap between two providers would go
     * unnoticed by the compiler. The same risk applies to neighbouring parameters of related
     * types.
     */
    public DiscoFirebaseEventsControllerFactory(h.a.a<LocalAppEventsTracker> localEventsTrackerProvider, h.a.a<FirebaseAlertManager> firebaseAlertManagerProvider, h.a.a<l_2> activityProvider, h.a.a<PaywallUserStatusController> paywallUserStatusControllerProvider, h.a.a<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider, h.a.a<PushPromptLauncher> fragmentDialogNavigationProvider, h.a.a<PaywallManager> paywallManagerProvider, h.a.a<InAppUpdatesManager> inAppUpdatesManagerProvider, h.a.a<ApplicationStateManager> applicationStateManagerProvider, h.a.a<AppPreferencesHolder> appUpdateStatusDetectorProvider) {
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

    @Override
    public Object get() {
        h.a.a<LocalAppEventsTracker> localEventsTrackerProvider = this.localEventsTrackerProvider;
        h.a.a<FirebaseAlertManager> firebaseAlertManagerProvider = this.firebaseAlertManagerProvider;
        h.a.a<l_2> activityProvider = this.activityProvider;
        h.a.a<PaywallUserStatusController> paywallUserStatusControllerProvider = this.paywallUserStatusControllerProvider;
        h.a.a<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider = this.paywallStateListenersUpdaterProvider;
        h.a.a<PushPromptLauncher> fragmentDialogNavigationProvider = this.fragmentDialogNavigationProvider;
        h.a.a<PaywallManager> paywallManagerProvider = this.paywallManagerProvider;
        h.a.a<InAppUpdatesManager> inAppUpdatesManagerProvider = this.inAppUpdatesManagerProvider;
        h.a.a<ApplicationStateManager> applicationStateManagerProvider = this.applicationStateManagerProvider;
        h.a.a<AppPreferencesHolder> appUpdateStatusDetectorProvider = this.appUpdateStatusDetectorProvider;
        // Providers are queried in the same order as the controller arguments. Each get() call
        // yields a fresh controller, so any state it keeps belongs to the caller of this factory
        // rather than being shared.
        LocalAppEventsTracker localAppEventsTracker = localEventsTrackerProvider.get();
        FirebaseAlertManager firebaseAlertManager = firebaseAlertManagerProvider.get();
        l_2 activity = activityProvider.get();
        PaywallUserStatusController paywallUserStatusController = paywallUserStatusControllerProvider.get();
        PaywallStateListenersUpdater paywallStateListenersUpdater = paywallStateListenersUpdaterProvider.get();
        PushPromptLauncher pushPromptLauncher = fragmentDialogNavigationProvider.get();
        PaywallManager paywallManager = paywallManagerProvider.get();
        InAppUpdatesManager inAppUpdatesManager = inAppUpdatesManagerProvider.get();
        ApplicationStateManager applicationStateManager = applicationStateManagerProvider.get();
        AppPreferencesHolder appPreferencesHolder = appUpdateStatusDetectorProvider.get();
        // The activity passed here is whatever the activity provider returned for this call.
        return new DiscoFirebaseEventsController(localAppEventsTracker, firebaseAlertManager, activity, paywallUserStatusController, paywallStateListenersUpdater, pushPromptLauncher, paywallManager, inAppUpdatesManager, applicationStateManager, appPreferencesHolder);
    }
}
