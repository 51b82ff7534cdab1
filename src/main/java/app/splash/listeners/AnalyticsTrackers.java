/*
 * Bundles the two Firebase trackers, the paywall manager and the Parse.ly helper into one holder,
 * so they can be handed over as a single object. Each field is final and is set once in the
 * constructor.
 */
package app.splash.listeners;

import ch.valneza.disco.domain.analytics.firebase.FirebaseEventsTracker;
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker;
import ch.valneza.unity.disco.base.domain.analytics.parcely.ParselyAnalyticsHelper;
import ch.valneza.unity.paywall.domain.PaywallManager;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTrackers {

    public final FirebaseEventsTracker firebaseEventsTracker;
    public final FirebaseScreenViewTracker firebaseScreenViewTracker;
    public final PaywallManager paywallManager;
    public final ParselyAnalyticsHelper parselyAnalyticsHelper;

    public AnalyticsTrackers(FirebaseEventsTracker firebaseEventsTracker, FirebaseScreenViewTracker firebaseScreenViewTracker, PaywallManager paywallManager, ParselyAnalyticsHelper parselyAnalyticsHelper) {
        // Each check throws with the parameter's name if that argument is null. All four checks
        // run before any field is assigned, so no instance is built with a null reference.
        Intrinsics.checkNotNullParameter(firebaseEventsTracker, "firebaseEventsTracker");
        Intrinsics.checkNotNullParameter(firebaseScreenViewTracker, "firebaseScreenViewTracker");
        Intrinsics.checkNotNullParameter(paywallManager, "paywallManager");
        Intrinsics.checkNotNullParameter(parselyAnalyticsHelper, "parselyAnalyticsHelper");
        this.firebaseEventsTracker = firebaseEventsTracker;
        this.firebaseScreenViewTracker = firebaseScreenViewTracker;
        this.paywallManager = paywallManager;
        this.parselyAnalyticsHelper = parselyAnalyticsHelper;
    }
}
