/*
 * Chooses, per request, between the C1 paywall and Piano's composer by
 * PaywallSystemManager.isC1PaywallOverlayActive, and turns either answer into a Flow of
 * PaywallModel. The constructor subscribes to login and logout events and to app resume; each
 * resume can start a background session check through PaywallApproachController. Status changes
 * reach OnPaywallStatusChanged listeners together with the controller's current paywallUser.
 */
package ch.valneza.unity.paywall.domain

import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.domain.analytics.FacebookStatisticsManager
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListener
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.disco.base.model.UserProfile
import ch.valneza.unity.disco.base.model.UserState
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unity.paywall.domain.piano.DiscoPianoComposeController
import ch.valneza.unity.paywall.logging.PaywallEventsLogger
import ch.valneza.unity.paywall.misc.utils.PianoPaywallUtils
import ch.valneza.unity.paywall.model.LoginFragmentModel
import ch.valneza.unity.paywall.model.PaywallModel
import ch.valneza.unity.paywall.model.PianoModel
import ch.valneza.unity.paywall.model.TrackResult
import ch.valneza.unity.paywall.model.paywall.PaywallTrackingModel
import ch.valneza.unity.paywall.model.paywall.PaywallUser
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unitysdk.data.model.CategoryItem
import ch.valneza.unitysdk.data.model.article.ContentData
import ch.valneza.unitysdk.data.repository.util.Resource
import io.piano.android.composer.model.Event
import io.piano.android.composer.model.events.ShowTemplate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Asks the paywall in use whether a story or category is walled: the C1 paywall answers with the
 * login overlay, Piano's composer with a template. Listeners hear when the user logs in or out,
 * or the C1 session's user changes.
 */
@ActivityScope
class PaywallManager(
    paywallStateListenersUpdater: PaywallStateListenersUpdater,
    private val paywallApproachController: PaywallApproachController,
    private val applicationStateManager: ApplicationStateManager,
    paywallUtils: PaywallUtils,
    facebookStatisticsManager: FacebookStatisticsManager,
    paywallEventsLogger: PaywallEventsLogger,
    private val paywallSystemManager: PaywallSystemManager,
    private val pianoComposeController: DiscoPianoComposeController,
    oidcLoginController: OIDCLoginController,
    pianoEntitlementController: PianoEntitlementController,
    pianoPaywallUtils: PianoPaywallUtils
) {
    /**
     * Copy-on-write, so notifyListeners can iterate while addListener or onDestroy change the list
     * from another thread without a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<OnPaywallStatusChanged>()
    private var currentStory: ArticleTeaser? = null
    /**
     * True from the start, so session checks on resume run until
     * setValidationTrackingRequired(false) is called.
     */
    private var isValidationTrackingRequired = true

    /**
     * Kept in a field so onDestroy can remove the same instance it registered.
     */
    private val appStateListener = object : ApplicationStateManager.SimpleAppStateListener() {
        override fun onApplicationResume() = validateSession()
    }

    init {
        paywallStateListenersUpdater.addListener(object : PaywallStateListener {
            // sessionId, userProfile and isNewLogin are ignored: any login, new or restored,
            // reports true.
            override fun onLogin(sessionId: String, userProfile: UserProfile, isNewLogin: Boolean) = notifyListeners(true)
            override fun onLogout(userState: UserState) = notifyListeners(false)
        })
        applicationStateManager.addAppStateListener(appStateListener)
    }

    /**
     * The user is read from the controller at notification time, not captured when the event
     * happened.
     */
    private fun notifyListeners(status: Boolean) =
        listeners.forEach { it.onPaywallStatusChanged(status, paywallApproachController.paywallUser) }

    /**
     * Checks the C1 session on each return to the app, unless that was switched off; a changed
     * user is reported.
     */
    private fun validateSession() {
        // Skipped when switched off, or when the C1 overlays are not serving the paywall, since
        // the check concerns only the C1 session.
        if (!isValidationTrackingRequired || !paywallSystemManager.isC1PaywallOverlayActive()) return
        // Runs on the default dispatcher, off the main thread, and GlobalScope means onDestroy
        // does not cancel it.
        GlobalScope.launch {
            val before = paywallApproachController.paywallUser
            val user = paywallApproachController.validateSession()
            // Compared with equals: a valid user followed by a refused session gives null, so
            // listeners hear false; no user followed by a valid one gives true; an unchanged user
            // stays silent.
            if (user != before) {
                withContext(Dispatchers.Main) { notifyListeners(user != null) }
            }
        }
    }

    fun isPaywallActive(): Boolean = paywallSystemManager.isC1PaywallOverlayActive()

    fun setValidationTrackingRequired(isRequired: Boolean) {
        isValidationTrackingRequired = isRequired
    }

    fun setCurrentStory(story: ArticleTeaser?) {
        currentStory = story
    }

    fun addListener(listener: OnPaywallStatusChanged) {
        listeners.add(listener)
    }

    fun trackPaywallEvent(model: PaywallTrackingModel): Flow<Resource<TrackResult>> =
        paywallApproachController.trackPaywallEvent(model)

    fun trackStory(article: UnityArticle): Flow<PaywallModel> =
        if (paywallSystemManager.isC1PaywallOverlayActive()) {
            // The URL falls back from the article's meta URL to the current story's path, then to
            // an empty string; a missing id or category becomes an empty string, never null.
            trackC1(PaywallTrackingModel(article.content?.meta?.url ?: currentStory?.fullUrlPath ?: "", article.id ?: "",
                article.content?.meta?.mainCategoryName ?: "", ARTICLE_EVENT))
        } else {
            // The composer's callback feeds pianoTemplates, which emits every template delivered.
            pianoTemplates { callback -> pianoComposeController.executeForArticle(article, callback) }
        }

    /**
     * The C1 model carries no article id and puts the category id where trackStory puts the main
     * category name.
     */
    fun tackCategory(categoryItem: CategoryItem?, contentData: ContentData?): Flow<PaywallModel> = when {
        paywallSystemManager.isC1PaywallOverlayActive() ->
            trackC1(PaywallTrackingModel(categoryItem?.fullUrlPath ?: "", "", categoryItem?.categoryId ?: "", CATEGORY_EVENT))
        // Without content data Piano is not asked and the flow completes empty.
        contentData == null -> emptyFlow()
        else -> pianoTemplates { callback ->
            pianoComposeController.executeForCategory(contentData, categoryItem?.categoryId == FRONT_CATEGORY_ID, callback)
        }
    }

    /**
     * The login overlay, when the C1 paywall answers "overlay".
     */
    private fun trackC1(model: PaywallTrackingModel): Flow<PaywallModel> =
        paywallApproachController.trackPaywallEvent(model).mapNotNull { resource ->
            resource.data?.takeIf { it.paywallType == OVERLAY }?.let {
                // Error Resources without data, and results whose paywallType is not OVERLAY, are
                // dropped by mapNotNull, so the flow can end without emitting anything.
                LoginFragmentModel(showLoginNudgerOverlay = true, source = model.event, trackingResultString = it.trackingResponse)
            }
        }

    /**
     * Each template the composer answers; the flow stays open until its collector stops.
     */
    @Suppress("UNCHECKED_CAST")
    private fun pianoTemplates(request: ((Event<ShowTemplate?>) -> Unit) -> Unit): Flow<PaywallModel> = callbackFlow {
        // trySend does not suspend, so the callback never blocks the composer.
        request { trySend(PianoModel(it as Event<ShowTemplate>)) }
        // Suspends until the collector cancels; callbackFlow would fail with an exception if the
        // block returned without it.
        awaitClose()
    }

    /**
     * Call when the owner is torn down; a session check already launched still finishes, but with
     * the list cleared no one hears its result.
     */
    fun onDestroy() {
        applicationStateManager.removeAppStateListener(appStateListener)
        listeners.clear()
    }

    interface OnPaywallStatusChanged {
        fun onPaywallStatusChanged(status: Boolean, paywallUser: PaywallUser?)
    }

    companion object {
        /**
         * The TrackResult.paywallType value that makes trackC1 emit the login overlay.
         */
        private const val OVERLAY = "overlay"
        /**
         * Event names sent to the C1 paywall and copied into LoginFragmentModel.source.
         */
        private const val ARTICLE_EVENT = "article"
        private const val CATEGORY_EVENT = "category"
        /**
         * tackCategory passes true to executeForCategory only for the category with this id.
         */
        private const val FRONT_CATEGORY_ID = "home"
    }
}
