/*
 * Sends a screen_view event for each screen passed to track and remembers that screen's name. From
 * construction on, it also has the tracker refresh the user's subscription properties whenever the
 * local tracking manager calls its listener.
 */
package ch.valneza.disco.domain.analytics.firebase

import app.analytics.firebase.factory.FirebaseEventMapper
import ch.valneza.disco.model.analytics.FBTrackingEvent
import ch.valneza.disco.model.analytics.FirebaseEventModel
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.domain.analytics.DiscoTrackingManager
import ch.valneza.unity.disco.base.domain.analytics.FacebookStatisticsManager

/** Tracks the screens the user sees. */
@ActivityScope
class FirebaseScreenViewTracker(
    private val tracker: FirebaseTrackerController,
    private val topNavigatorController: TopNavigatorController,
    val eventBuilder: FirebaseEventMapper,
    val localTrackingManager: DiscoTrackingManager,
    private val facebookStatisticsManager: FacebookStatisticsManager
) {
    /** The screen tracked last; empty before the first. */
    var screenName = ""

    /** A purchase changes the subscription properties that the analytics keep of the user. */
    val localTrackingListener = DiscoTrackingManager.LocalTrackingListener { tracker.updateSubscriptionProperties() }

    init {
        localTrackingManager.addLocalTrackingListener(localTrackingListener)
    }

    fun track(model: FirebaseEventModel) {
        // A null screenName falls back to customScreenName, and then to an empty string when both
        // are null.
        screenName = model.screenName ?: model.customScreenName ?: ""
        // Only model.screenName becomes the screen_name parameter, so a custom name is remembered
        // but never sent. The whole model still goes along with the event.
        tracker.trackEvent(FBTrackingEvent("screen_view").apply { model.screenName?.let { putString("screen_name", it) } }, model)
    }
}
