package ch.valneza.disco.domain.analytics.firebase

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.analytics.firebase.factory.AppStartState
import app.analytics.firebase.factory.FirebaseEventMapper
import app.analytics.firebase.factory.FirebaseEventsTrackerRunnable
import app.session.AppPreferencesHolder
import ch.valneza.disco.model.NavigationType
import ch.valneza.disco.model.analytics.FBTrackingEvent
import ch.valneza.disco.model.analytics.FirebaseEventModel
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.data.local.DiscoPreferences
import ch.valneza.unity.disco.base.domain.analytics.DiscoTrackingManager
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.disco.base.model.EcommerceTrackingModel
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unity.paywall.domain.PaywallSystemManager
import ch.valneza.unity.paywall.domain.piano.PaywallPianoInitializer
import ch.valneza.unity.piano.ui.PianoOverlayListener
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter

/**
 * Tracks what the user does: the app coming to the front, navigation in the categories and
 * bookmarks. While a deep link is being handled, events wait until it is known how the app was
 * opened.
 */
@ActivityScope
class FirebaseEventsTracker(
    val eventLogger: FirebaseTrackerController,
    val eventParamsHelper: FirebaseEventMapper,
    private val paywallStateListenersUpdater: PaywallStateListenersUpdater,
    private val unityPreferenceUtils: UnityPreferenceUtils,
    private val appStartState: AppStartState,
    val appStateManager: ApplicationStateManager,
    private val discoPreferences: DiscoPreferences,
    val localTrackingManager: DiscoTrackingManager,
    private val activity: FragmentActivity,
    private val screenViewTracker: FirebaseScreenViewTracker,
    private val appPreferencesHolder: AppPreferencesHolder,
    private val pianoOverlayListener: PianoOverlayListener,
    private val paywallSystemManager: PaywallSystemManager,
    private val paywallPianoInitializer: PaywallPianoInitializer,
    private val paywallUtils: PaywallUtils,
    private val objectToStringConverter: ObjectToStringConverter
) : DiscoTrackingManager.LocalTrackingListener {
    /** Set while the story screen is paused. */
    var isFragmentOnPause = false

    private val pendingEvents = mutableListOf<Pair<FBTrackingEvent, FirebaseEventModel>>()

    val isEventsQueuePending: Boolean
        get() = pendingEvents.isNotEmpty()

    /** Tracks each return of the app to the front, with the way it was opened. */
    val appStateListener = object : ApplicationStateManager.AppStateListener {
        override fun onApplicationPause() {
            appStartState.appOpenTracked = false
        }

        override fun onApplicationResume() {
            log(FBTrackingEvent("app_open"), FirebaseEventModel(event = "app_open", eventLabel = appStartState.appStartType.name.lowercase()))
            appStartState.appOpenTracked = true
        }
    }

    init {
        appStateManager.addAppStateListener(appStateListener)
        localTrackingManager.addLocalTrackingListener(this)
    }

    /** A purchase is tracked as an event of the screen it was made on. */
    override fun onEcommerceTracked(model: EcommerceTrackingModel) =
        log(FBTrackingEvent("purchase"), FirebaseEventModel(event = "purchase", customScreenName = screenViewTracker.screenName))

    fun trackNavigation(type: NavigationType, fullUrlPath: String?, previousItem: DomainCategoryItem?) = log(
        FBTrackingEvent("navigation"),
        FirebaseEventModel(event = "navigation", eventCategory = type.trackingName, eventAction = fullUrlPath, eventLabel = previousItem?.fullUrlPath)
    )

    fun trackBookmark(isBookmarked: Boolean, article: UnityArticle?, position: Int?) {
        val model = FirebaseEventModel(event = "bookmark", eventAction = if (isBookmarked) "add" else "remove", eventLabel = position?.toString())
        log(FBTrackingEvent("bookmark"), eventParamsHelper.updateEventModelWithArticleData(model, article))
    }

    /** A step of the main screen's search: [action] "query" with the query, "result" with the story opened. */
    fun trackSearch(action: String, label: String?) = log(
        FBTrackingEvent("search"),
        FirebaseEventModel(event = "search", eventAction = action, eventLabel = label, customScreenName = screenViewTracker.screenName)
    )

    /** Sends the events that waited for a deep link, on the main thread. */
    fun triggerEventsQueue() {
        Handler(Looper.getMainLooper()).post(FirebaseEventsTrackerRunnable(this))
    }

    fun runDeferredTracking() {
        val events = pendingEvents.toList()
        pendingEvents.clear()
        events.forEach { (event, model) -> eventLogger.trackEvent(event, model) }
    }

    private fun log(event: FBTrackingEvent, model: FirebaseEventModel) {
        if (appStartState.isDeepLinkHandling) pendingEvents.add(event to model) else eventLogger.trackEvent(event, model)
    }
}
