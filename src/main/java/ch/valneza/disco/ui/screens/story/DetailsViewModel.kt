/*
 * Decides when an opened story is tracked against the paywall and shows the result as either a
 * login overlay or a Piano container. When that overlay closes, the close type either repeats
 * tracking or navigates back. coroutineScope must be assigned before trackStory runs, and article
 * must be set for tracking to do anything. Screen updates go out through articleUpdateTypes, which
 * is fed by the resume listener registered at construction and by the entitlement listener.
 */
package ch.valneza.disco.ui.screens.story

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.session.ResumeEventsProvider
import app.feed.elements.FeedDependencies
import ch.valneza.disco.domain.paywall.PaywallNavigationController
import ch.valneza.disco.model.data.ArticleUpdateType
import details.DetailsFlow
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController
import app.navigation.cicerone.FragmentScreen
import app.feed.model.FeedItemModel
import app.story.details.StoryLifecycleObserver
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import ch.valneza.unity.paywall.config.PaywallConfig
import ch.valneza.unity.paywall.domain.PaywallManager
import ch.valneza.unity.paywall.logging.PaywallEventsLogger
import ch.valneza.unity.paywall.model.LoginFragmentModel
import ch.valneza.unity.paywall.model.PaywallModel
import ch.valneza.unity.paywall.model.PianoModel
import ch.valneza.unity.paywall.ui.LoginFragmentListener
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import ch.valneza.unitysdk.data.repository.ArticleActivityRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class DetailsViewModel(
    private val paywallManager: PaywallManager,
    private val topNavigatorController: TopNavigatorController,
    val paywallNavigationController: PaywallNavigationController,
    val userStatusProvider: UserStatusProvider,
    val articleReadManager: ArticleActivityRepository,
    val navigatorController: DetailsFlow,
    val configValuesProvider: UnityFBConfigValuesProvider,
    val provider: FeedDependencies,
    private val paywallEventsLogger: PaywallEventsLogger,
    val loginFragmentListener: LoginFragmentListener,
    val contentRefreshRequiredNotifier: ResumeEventsProvider,
    private val paywallConfig: PaywallConfig,
    val entitlementManager: PianoEntitlementController

) {


    /**
     * Exposed as read-only LiveData; the listeners below cast these back to MutableLiveData to
     * write them.
     */
    val dataSource: LiveData<List<FeedItemModel>> = MutableLiveData()
    val articleUpdateTypes: LiveData<ArticleUpdateType> = MutableLiveData()

    /**
     * Must be assigned before trackStory is called, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coroutineScope: LifecycleCoroutineScope

    @JvmField
    var trackingEnabled = false
    @JvmField
    var firstTrackPending = true
    var trackingArmed = true
    var isOpenedInChrome = false

    var article: UnityArticle? = null

    /**
     * Only a true value publishes entitlementChanged; false is ignored.
     */
    var entitlementLoadingListener: (Boolean) -> Unit = { it: Boolean ->
        if (it) {
            (articleUpdateTypes as MutableLiveData<ArticleUpdateType>).value = ArticleUpdateType.entitlementChanged
        }
    }

    val lifecycleObserver = StoryLifecycleObserver(this)

    val contentUpdateListener: (Unit) -> Unit = {
        (articleUpdateTypes as MutableLiveData<ArticleUpdateType>).value = ArticleUpdateType.updateAfterResume
    }

    init {
        // Registered at construction, so each callback from the notifier publishes
        // updateAfterResume.
        contentRefreshRequiredNotifier.addListener(contentUpdateListener)
    }

    private fun handleLoginFragmentClose(closeType: Int) {
        // Close types 1 and 6 call trackStory with fromResume false, so they only track while
        // firstTrackPending is still true; 2 navigates back; any other value does nothing.
        when (closeType) {
            1, 6 -> trackStory()
            2 -> topNavigatorController.navigateBack(true)
        }
    }

    fun trackStory(fromResume: Boolean = false) {
        val isPaywallScreen =
            paywallNavigationController.topNavigator.currentScreen is FragmentScreen
        Timber.d("track story $fromResume $firstTrackPending $trackingEnabled ${trackingArmed || isPaywallScreen}")

        // Example: firstTrackPending false, fromResume true, trackingEnabled true, trackingArmed
        // false, and the top screen a FragmentScreen, so tracking runs; firstTrackPending is not
        // cleared here.
        if ((firstTrackPending || fromResume) && trackingEnabled && (trackingArmed || isPaywallScreen)) {
            coroutineScope.launch {
                // With article null, the launched coroutine does nothing.
                article?.apply {
                    paywallTrackEvent(this)
                }
            }
        }
    }

    private suspend fun paywallTrackEvent(article: UnityArticle) {
        paywallManager.trackStory(article).collect {
            // Each emitted model is handled on the main dispatcher because handling it navigates
            // and replaces the overlay-close callback.
            withContext(Dispatchers.Main) {
                handlePaywallModel(it)
            }
        }
    }

    private fun handleOldPaywallTracking(loginFragmentModel: LoginFragmentModel) {
        // Shown only to users without in-app access while the paywall is active; otherwise the
        // model is dropped.
        if (userStatusProvider.isHaveInAppAccess().not() && paywallConfig.isPaywallActive()) {
            // Stored as "DetailsOverlay:<trackingResultString>:<current epoch millis>".
            paywallEventsLogger.paywallStorage.saveLastPaywallTrackingOverlayResponse(
                "DetailsOverlay:" + loginFragmentModel.trackingResultString + ":" + System.currentTimeMillis()
            )
            // The close callback is set before the overlay opens, so closing this overlay routes
            // through handleLoginFragmentClose.
            paywallNavigationController.onOverlayClosed = { handleLoginFragmentClose(it) }
            topNavigatorController.openLoginFragment(loginFragmentModel, true)
        }
    }

    fun handlePaywallModel(it: PaywallModel) {
        // Models of any other type are ignored.
        if (it is LoginFragmentModel) {
            handleOldPaywallTracking(it)
        } else if (it is PianoModel) {
            paywallNavigationController.onOverlayClosed = { closeType: Int -> handleLoginFragmentClose(closeType) }
            Timber.d("track story open piano container ${it.event}")
            topNavigatorController.openPianoContainer(it.event, article)
        }
    }
}
