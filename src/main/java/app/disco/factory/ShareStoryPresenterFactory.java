/*
 * Wires the share presenter, ShareUtils. It collects the activity, config values, the tracker that
 * SharePlatformObserver later reports shares through, two event trackers and the chooser receiver.
 * These are passed to the ShareUtils constructor.
 */
package app.disco.factory;

import android.app.Activity;

import app.factories.ShareChooserReceiver;
import app.paywall.di.LoggedInStateSync;

import ch.valneza.disco.domain.analytics.firebase.FirebaseEventsTracker;
import ch.valneza.disco.domain.firebaseEvents.DiscoFirebaseEventsController;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;

/**
 * Creates a new ShareUtils on every get(), reading all six providers at call time.
 */
public final class ShareStoryPresenterFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Activity> activityProvider;
    public final javax.inject.Provider<FirebaseConfigValuesProvider> configValuesProvider;
    public final javax.inject.Provider<LoggedInStateSync> discoTdaTrackerProvider;
    public final javax.inject.Provider<DiscoFirebaseEventsController> discoEventsControllerProvider;
    public final javax.inject.Provider<FirebaseEventsTracker> firebaseTrackerProvider;
    public final javax.inject.Provider<ShareChooserReceiver> shareReceiverProvider;

    /**
     * Parameter order puts firebaseTrackerProvider before discoEventsControllerProvider, unlike
     * the field order; callers must follow the parameter order.
     */
    public ShareStoryPresenterFactory(javax.inject.Provider<Activity> activityProvider, javax.inject.Provider<FirebaseConfigValuesProvider> configValuesProvider, javax.inject.Provider<LoggedInStateSync> discoTdaTrackerProvider, javax.inject.Provider<FirebaseEventsTracker> firebaseTrackerProvider, javax.inject.Provider<DiscoFirebaseEventsController> discoEventsControllerProvider, javax.inject.Provider<ShareChooserReceiver> shareReceiverProvider) {
        this.activityProvider = activityProvider;
        this.configValuesProvider = configValuesProvider;
        this.discoTdaTrackerProvider = discoTdaTrackerProvider;
        this.firebaseTrackerProvider = firebaseTrackerProvider;
        this.discoEventsControllerProvider = discoEventsControllerProvider;
        this.shareReceiverProvider = shareReceiverProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each get() takes the Activity current at call time, and each presenter has its own
        // state, such as shareStoryModel, that is not shared between instances.
        Activity activity = this.activityProvider.get();
        FirebaseConfigValuesProvider firebaseConfigValuesProvider = this.configValuesProvider.get();
        LoggedInStateSync discoTdaTracker = this.discoTdaTrackerProvider.get();
        FirebaseEventsTracker firebaseEventsTracker = this.firebaseTrackerProvider.get();
        DiscoFirebaseEventsController discoFirebaseEventsController = this.discoEventsControllerProvider.get();
        ShareChooserReceiver shareChooserReceiver = this.shareReceiverProvider.get();
        // The third argument is the tracker that SharePlatformObserver reads from this presenter
        // to report a share.
        return new ShareUtils(activity, firebaseConfigValuesProvider, discoTdaTracker, firebaseEventsTracker, discoFirebaseEventsController, shareChooserReceiver);
    }
}
