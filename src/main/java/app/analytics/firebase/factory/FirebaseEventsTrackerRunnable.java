package app.analytics.firebase.factory;

import ch.valneza.disco.domain.analytics.firebase.FirebaseEventsTracker;

/**
 * Wraps one FirebaseEventsTracker so its runDeferredTracking step can be queued anywhere a
 * Runnable is accepted; each run() repeats that call on the same tracker.
 */
public final class FirebaseEventsTrackerRunnable implements Runnable {
    public final FirebaseEventsTracker tracker;

    public FirebaseEventsTrackerRunnable(FirebaseEventsTracker tracker) {
        this.tracker = tracker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.tracker.runDeferredTracking();
    }
}
