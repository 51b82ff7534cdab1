package app.analytics.firebase.factory;

import c.m.a.l_2;

import app.session.AppPreferencesHolder;

import ch.valneza.disco.domain.analytics.firebase.FirebaseEventsTracker;
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker;
import ch.valneza.disco.domain.analytics.firebase.FirebaseTrackerController;
import ch.valneza.unity.disco.base.data.local.DiscoPreferences;
import ch.valneza.unity.disco.base.domain.analytics.DiscoTrackingManager;
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;
import ch.valneza.unity.paywall.domain.PaywallSystemManager;
import ch.valneza.unity.paywall.domain.piano.PaywallPianoInitializer;
import ch.valneza.unity.piano.ui.PianoOverlayListener;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;

import h.a.a;

/**
 * Builds a FirebaseEventsTracker from sixteen injected sources. The fields are declared
 * alphabetically, but the constructor parameters and the arguments in get() follow the tracker's
 * own argument order.
 */
public final class FirebaseEventsTrackerFactory implements a<FirebaseEventsTracker> {

    public final a<l_2> activityProvider;

    public final a<AppStartState> appStartStateProvider;

    public final a<AppPreferencesHolder> appUpdateStatusDetectorProvider;

    public final a<ApplicationStateManager> applicationStateManagerProvider;

    public final a<DiscoPreferences> discoPreferencesProvider;

    public final a<DiscoTrackingManager> discoTrackingManagerProvider;

    public final a<ObjectToStringConverter> objectToStringConverterProvider;

    public final a<PaywallPianoInitializer> paywallPianoInitializerProvider;

    public final a<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider;

    public final a<PaywallSystemManager> paywallSystemManagerProvider;

    public final a<PaywallUtils> paywallUtilsProvider;

    public final a<PianoOverlayListener> pianoOverlayListenerProvider;

    public final a<FirebaseScreenViewTracker> screenViewTrackerProvider;

    public final a<FirebaseTrackerController> trackerProvider;

    public final a<FirebaseEventMapper> trackingEventUtilsProvider;

    public final a<UnityPreferenceUtils> unityPreferenceUtilsProvider;

    /**
     * Some parameter names differ from the fields they fill. firebaseAppOpenEventManagerProvider
     * sets appStartStateProvider, firebaseTrackingEventUtilsProvider sets
     * trackingEventUtilsProvider, and firebaseScreenViewTrackerProvider sets
     * screenViewTrackerProvider. appUpdateStatusDetectorProvider supplies an AppPreferencesHolder,
     * not a detector.
     */
    public FirebaseEventsTrackerFactory(a<FirebaseTrackerController> trackerProvider, a<FirebaseEventMapper> firebaseTrackingEventUtilsProvider, a<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider, a<UnityPreferenceUtils> unityPreferenceUtilsProvider, a<AppStartState> firebaseAppOpenEventManagerProvider, a<ApplicationStateManager> applicationStateManagerProvider, a<DiscoPreferences> discoPreferencesProvider, a<DiscoTrackingManager> discoTrackingManagerProvider, a<l_2> activityProvider, a<FirebaseScreenViewTracker> firebaseScreenViewTrackerProvider, a<AppPreferencesHolder> appUpdateStatusDetectorProvider, a<PianoOverlayListener> pianoOverlayListenerProvider, a<PaywallSystemManager> paywallSystemManagerProvider, a<PaywallPianoInitializer> paywallPianoInitializerProvider, a<PaywallUtils> paywallUtilsProvider, a<ObjectToStringConverter> objectToStringConverterProvider) {
        this.trackerProvider = trackerProvider;
        this.trackingEventUtilsProvider = firebaseTrackingEventUtilsProvider;
        this.paywallStateListenersUpdaterProvider = paywallStateListenersUpdaterProvider;
        this.unityPreferenceUtilsProvider = unityPreferenceUtilsProvider;
        this.appStartStateProvider = firebaseAppOpenEventManagerProvider;
        this.applicationStateManagerProvider = applicationStateManagerProvider;
        this.discoPreferencesProvider = discoPreferencesProvider;
        this.discoTrackingManagerProvider = discoTrackingManagerProvider;
        this.activityProvider = activityProvider;
        this.screenViewTrackerProvider = firebaseScreenViewTrackerProvider;
        this.appUpdateStatusDetectorProvider = appUpdateStatusDetectorProvider;
        this.pianoOverlayListenerProvider = pianoOverlayListenerProvider;
        this.paywallSystemManagerProvider = paywallSystemManagerProvider;
        this.paywallPianoInitializerProvider = paywallPianoInitializerProvider;
        this.paywallUtilsProvider = paywallUtilsProvider;
        this.objectToStringConverterProvider = objectToStringConverterProvider;
    }

    /**
     * Java evaluates the arguments left to right, so the sixteen sources are resolved in the
     * tracker's argument order. Nothing is kept between calls, so every call yields a new tracker.
     * Whether its parts are shared with other objects depends only on what each source returns.
     */
    @Override
    public final FirebaseEventsTracker get() {
        return new FirebaseEventsTracker(this.trackerProvider.get(), this.trackingEventUtilsProvider.get(), this.paywallStateListenersUpdaterProvider.get(), this.unityPreferenceUtilsProvider.get(), this.appStartStateProvider.get(), this.applicationStateManagerProvider.get(), this.discoPreferencesProvider.get(), this.discoTrackingManagerProvider.get(), this.activityProvider.get(), this.screenViewTrackerProvider.get(), this.appUpdateStatusDetectorProvider.get(), this.pianoOverlayListenerProvider.get(), this.paywallSystemManagerProvider.get(), this.paywallPianoInitializerProvider.get(), this.paywallUtilsProvider.get(), this.objectToStringConverterProvider.get());
    }
}
