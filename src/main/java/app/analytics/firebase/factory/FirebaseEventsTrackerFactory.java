/*
 * Assembles a FirebaseEventsTracker from sixteen collaborators, each held as a Provider and
 * resolved only when get() runs. The constructor just stores the providers. get() calls every
 * provider once, in constructor-parameter order, and passes the results straight to the tracker's
 * constructor. Whether two trackers share an instance, such as the AppStartState, is decided by
 * the providers handed in, not by this factory.
 */
package app.analytics.firebase.factory;

import androidx.fragment.app.FragmentActivity;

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

import javax.inject.Provider;

public final class FirebaseEventsTrackerFactory implements Provider<FirebaseEventsTracker> {

    /**
     * Resolved on each get(), so every tracker receives whatever FragmentActivity the provider
     * returns at that moment, not one captured at construction.
     */
    public final Provider<FragmentActivity> activityProvider;

    public final Provider<AppStartState> appStartStateProvider;

    /**
     * Whatever the field name says, this provider yields an AppPreferencesHolder; it fills the
     * eleventh argument of the tracker's constructor.
     */
    public final Provider<AppPreferencesHolder> appUpdateStatusDetectorProvider;

    public final Provider<ApplicationStateManager> applicationStateManagerProvider;

    public final Provider<DiscoPreferences> discoPreferencesProvider;

    public final Provider<DiscoTrackingManager> discoTrackingManagerProvider;

    public final Provider<ObjectToStringConverter> objectToStringConverterProvider;

    public final Provider<PaywallPianoInitializer> paywallPianoInitializerProvider;

    public final Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider;

    public final Provider<PaywallSystemManager> paywallSystemManagerProvider;

    public final Provider<PaywallUtils> paywallUtilsProvider;

    public final Provider<PianoOverlayListener> pianoOverlayListenerProvider;

    /**
     * Supplies the FirebaseScreenViewTracker passed in tenth place;
     * FirebaseScreenViewTrackerFactory in this package builds that type.
     */
    public final Provider<FirebaseScreenViewTracker> screenViewTrackerProvider;

    public final Provider<FirebaseTrackerController> trackerProvider;

    /**
     * Yields a FirebaseEventMapper, the type FirebaseTrackingEventUtilsFactory produces; it
     * becomes the tracker's second argument.
     */
    public final Provider<FirebaseEventMapper> trackingEventUtilsProvider;

    public final Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider;

    /**
     * Parameters arrive in the same order in which get() passes their results on, while the fields
     * are declared sorted by name. Three parameters are stored under other names
     * (firebaseTrackingEventUtilsProvider, firebaseAppOpenEventManagerProvider,
     * firebaseScreenViewTrackerProvider), so match by type, not by name, when adding or reordering
     * a dependency.
     */
    public FirebaseEventsTrackerFactory(Provider<FirebaseTrackerController> trackerProvider, Provider<FirebaseEventMapper> firebaseTrackingEventUtilsProvider, Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider, Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider, Provider<AppStartState> firebaseAppOpenEventManagerProvider, Provider<ApplicationStateManager> applicationStateManagerProvider, Provider<DiscoPreferences> discoPreferencesProvider, Provider<DiscoTrackingManager> discoTrackingManagerProvider, Provider<FragmentActivity> activityProvider, Provider<FirebaseScreenViewTracker> firebaseScreenViewTrackerProvider, Provider<AppPreferencesHolder> appUpdateStatusDetectorProvider, Provider<PianoOverlayListener> pianoOverlayListenerProvider, Provider<PaywallSystemManager> paywallSystemManagerProvider, Provider<PaywallPianoInitializer> paywallPianoInitializerProvider, Provider<PaywallUtils> paywallUtilsProvider, Provider<ObjectToStringConverter> objectToStringConverterProvider) {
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
     * Each call builds a new tracker and calls get() on all sixteen providers, left to right; an
     * exception from any provider propagates and no tracker is returned.
     */
    @Override
    public final FirebaseEventsTracker get() {
        return new FirebaseEventsTracker(this.trackerProvider.get(), this.trackingEventUtilsProvider.get(), this.paywallStateListenersUpdaterProvider.get(), this.unityPreferenceUtilsProvider.get(), this.appStartStateProvider.get(), this.applicationStateManagerProvider.get(), this.discoPreferencesProvider.get(), this.discoTrackingManagerProvider.get(), this.activityProvider.get(), this.screenViewTrackerProvider.get(), this.appUpdateStatusDetectorProvider.get(), this.pianoOverlayListenerProvider.get(), this.paywallSystemManagerProvider.get(), this.paywallPianoInitializerProvider.get(), this.paywallUtilsProvider.get(), this.objectToStringConverterProvider.get());
    }
}
