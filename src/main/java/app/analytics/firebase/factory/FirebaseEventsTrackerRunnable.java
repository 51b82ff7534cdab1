package app.analytics.firebase.factory;

import ch.valneza.disco.domain.analytics.firebase.FirebaseEventsTracker;

/**
 * Holds one tracker and runs its deferred tracking each time run() is called.
 */
public final class FirebaseEventsTrackerRunnable implements Runnable {
    public final FirebaseEventsTracker exhausted;

    public FirebaseEventsTrackerRunnable(FirebaseEventsTracker obj) {
        this.exhausted = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.exhausted.runDeferredTracking();
    }
}
