/*
 * Activity initializer for tracking whose constructor null-checks five dependencies before storing
 * anything, so a failed check leaves no partly built object.
 */
package app.init.tracking;

import androidx.fragment.app.FragmentActivity;

import ch.valneza.disco.domain.analytics.AnalyticsUserStatusChangeTracker;
import ch.valneza.disco.domain.analytics.firebase.FirebaseEventsTracker;
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker;
import ch.valneza.disco.domain.analytics.firebase.FirebaseTrackerController;
import ch.valneza.unity.disco.base.domain.initializers.ActivityInitializer;
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

/**
 * Keeps only trackingManager. The four Firebase and status trackers go through
 * checkNotNullParameter in the constructor but are not stored.
 */
public final class TrackingInitializer implements ActivityInitializer {

    /**
     * Final and public, so the manager reference is fixed at construction and readable by any
     * holder of this initializer.
     */
    public final UnityTrackingManager trackingManager;

    public TrackingInitializer(UnityTrackingManager trackingManager,
                               FirebaseScreenViewTracker firebaseScreenViewTracker,
                               FirebaseTrackerController fbTrackerController,
                               FirebaseEventsTracker firebaseEventsTracker,
                               AnalyticsUserStatusChangeTracker analyticsUserStatusChangeTracker) {
        // Checks run in parameter order, so when several arguments are null, the error names
        // trackingManager first, then the screen-view tracker, and so on.
        checkNotNullParameter(trackingManager, "trackingManager");
        checkNotNullParameter(firebaseScreenViewTracker, "firebaseScreenViewTracker");
        checkNotNullParameter(fbTrackerController, "fbTrackerController");
        checkNotNullParameter(firebaseEventsTracker, "firebaseEventsTracker");
        checkNotNullParameter(analyticsUserStatusChangeTracker, "analyticsUserStatusChangeTracker");

        this.trackingManager = trackingManager;
    }

    /**
     * init does nothing beyond passing the activity to checkNotNullParameter, so no tracker is
     * started here.
     */
    @Override
    public void init(FragmentActivity activity) {
        checkNotNullParameter(activity, "activity");
    }
}
