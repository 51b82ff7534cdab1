/*
 * Builds a FirebaseScreenViewTracker from five providers. It stores them at construction and
 * resolves each one once per get(), in the order the tracker's constructor expects.
 */
package app.analytics.firebase.factory;

import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker;
import ch.valneza.disco.domain.analytics.firebase.FirebaseTrackerController;
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.unity.disco.base.domain.analytics.DiscoTrackingManager;
import ch.valneza.unity.disco.base.domain.analytics.FacebookStatisticsManager;

import javax.inject.Provider;

public final class FirebaseScreenViewTrackerFactory implements Provider<FirebaseScreenViewTracker> {

    public final Provider<FacebookStatisticsManager> facebookStatisticsManagerProvider;

    public final Provider<TopNavigatorController> topNavigatorControllerProvider;

    public final Provider<DiscoTrackingManager> trackingManagerProvider;

    /**
     * Yields a FirebaseEventMapper, the type FirebaseTrackingEventUtilsFactory makes; it is the
     * third constructor argument.
     */
    public final Provider<FirebaseEventMapper> trackingEventUtilsProvider;

    public final Provider<FirebaseTrackerController> trackerProvider;

    /**
     * Two parameters are stored under different names: firebaseTrackingEventUtilsProvider goes
     * into trackingEventUtilsProvider, and firebaseTrackingManagerProvider goes into
     * trackingManagerProvider. get() follows the parameter order, not the alphabetical field
     * order.
     */
    public FirebaseScreenViewTrackerFactory(Provider<FirebaseTrackerController> trackerProvider, Provider<TopNavigatorController> topNavigatorControllerProvider, Provider<FirebaseEventMapper> firebaseTrackingEventUtilsProvider, Provider<DiscoTrackingManager> firebaseTrackingManagerProvider, Provider<FacebookStatisticsManager> facebookStatisticsManagerProvider) {
        this.trackerProvider = trackerProvider;
        this.topNavigatorControllerProvider = topNavigatorControllerProvider;
        this.trackingEventUtilsProvider = firebaseTrackingEventUtilsProvider;
        this.trackingManagerProvider = firebaseTrackingManagerProvider;
        this.facebookStatisticsManagerProvider = facebookStatisticsManagerProvider;
    }

    /**
     * Each call returns a new tracker; whether the navigator controller or the tracking managers
     * are shared across trackers depends entirely on the injected providers.
     */
    @Override
    public final FirebaseScreenViewTracker get() {
        return new FirebaseScreenViewTracker(this.trackerProvider.get(), this.topNavigatorControllerProvider.get(), this.trackingEventUtilsProvider.get(), this.trackingManagerProvider.get(), this.facebookStatisticsManagerProvider.get());
    }
}
