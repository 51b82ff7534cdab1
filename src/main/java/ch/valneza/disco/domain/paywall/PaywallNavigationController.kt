/*
 * Coordinates the story screen and the paywall overlay by reacting to top-navigator screen
 * changes, paywall logins, purchase status changes and activity pauses, all registered once in
 * init. The navigation, login and purchase handlers first check
 * paywallSystemManager.isC1PaywallOverlayActive(). When it is true, navigation only posts a
 * PaywallCallbackRunner after going back from LegacyPaywallScreen, and the login and purchase
 * handlers do nothing. Otherwise navigation keeps storyFragment on the shown story, arms or
 * disarms its tracking and re-tracks a story reached by going back. It also uses
 * purchaseCompleted, which the purchase handler sets, to leave the overlay on the next change that
 * lands on it.
 */
package ch.valneza.disco.domain.paywall

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.fragment.app.FragmentActivity
import app.init.paywall.PaywallCallbackClearer
import app.init.paywall.PaywallCallbackRunner
import app.init.paywall.PaywallTrackingRunnable
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController
import app.navigation.cicerone.FragmentScreen
import ch.valneza.disco.ui.navigation.screens.LegacyPaywallScreen
import ch.valneza.disco.ui.navigation.screens.PaywallOverlayScreen
import ch.valneza.disco.ui.navigation.screens.StoryDetailsScreen
import ch.valneza.disco.ui.navigation.screens.TrackingResetScreen
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListener
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater
import ch.valneza.unity.disco.base.model.UserProfile
import ch.valneza.unity.disco.base.model.UserState
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController
import ch.valneza.unity.paywall.domain.PaywallSystemManager
import ch.valneza.unity.paywall.misc.utils.PianoPaywallUtils
import ch.valneza.unity.paywall.ui.LoginFragmentListener
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController
import ch.valneza.unity.piano.ui.PianoOverlayListener
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command

@ActivityScope
class  PaywallNavigationController(
    val topNavigator: TopNavigatorController,
    private val paywallStateListenersUpdater: PaywallStateListenersUpdater,
    private val paywallUserStatusController: PaywallUserStatusController,
    private val paywallSystemManager: PaywallSystemManager,
    private val paywallLoginListenerImpl: LoginFragmentListener,
    private val pianoEntitlementController: PianoEntitlementController,
    private val pianoPaywallUtils: PianoPaywallUtils,
    private val activity: FragmentActivity,
    private val pianoOverlayListener: PianoOverlayListener,
) {

    /**
     * Runnables posted here are queued on the main thread, so when the listener itself runs on the
     * main thread they run after its call returns, not inside it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set when a StoryDetailsScreen becomes the new screen and cleared only when a story screen is
     * left by Back or BackTo, so it stays set after forward navigation away from the story.
     */
    var storyFragment: StoryDetailsFragment? = null
    /**
     * Raised by the purchase listener and reset after the next screen change that lands on
     * PaywallOverlayScreen, so one purchase leads to at most one navigateBack.
     */
    var purchaseCompleted: Boolean = false

    /** The top navigator, under the name the story screen uses. */
    val navigationController: TopNavigatorController
        get() = topNavigator

    /** Runs once, at the next screen change after it is set. */
    var onCreateViewCallback: (() -> Unit)? = null
    /** Told how the paywall over the story was closed ([CLOSED_BY_BACK]: the story is left). */
    @JvmField
    var onOverlayClosed: ((Int) -> Unit)? = null

    init {
        topNavigator.addListener newListener@{ event ->
            onCreateViewCallback?.invoke()
            // Cleared after the call, so a callback that sets a new onCreateViewCallback while
            // running loses it.
            onCreateViewCallback = null
            if(paywallSystemManager.isC1PaywallOverlayActive()){
                when(event.previousScreen) {
                    is LegacyPaywallScreen -> {
                        // Only back navigation out of the legacy paywall posts the runner; any
                        // other change in this mode does nothing beyond the callback above.
                        if (event.command is Back || event.command is BackTo) {
                            val listener = PaywallCallbackRunner(this)
                            handler.post(listener)

                            return@newListener
                        }
                    }
                }
            }else {
                when (event.newScreen) {
                    is StoryDetailsScreen -> {
                        // Assumes a StoryDetailsScreen always holds a StoryDetailsFragment; the
                        // cast throws otherwise.
                        val fragment = (event.newScreen as StoryDetailsScreen).fragment as StoryDetailsFragment
                        storyFragment = fragment
                        // Tracking is armed only once the fragment has an article; a story without
                        // one stays unarmed.
                        if (fragment.currentArticle != null) {
                            fragment.detailsViewModel.trackingArmed = true
                        }

                        // Returning to the story from the overlay by Back or BackTo posts the
                        // clearer; forward moves to the story do not.
                        if (event.previousScreen is PaywallOverlayScreen) {
                            if(event.command is Back || event.command is BackTo) {
                                val callbackClearer = PaywallCallbackClearer(this)
                                handler.post(callbackClearer)
                            }
                        }
                    }
                }

                // Runs after the new-screen block: on Back from story A to story B, B is stored
                // and armed first, then A is disarmed, B is re-tracked and storyFragment is set to
                // null.
                when(event.previousScreen){
                    is StoryDetailsScreen -> {
                        val fragment = (event.previousScreen as StoryDetailsScreen).fragment as StoryDetailsFragment
                        if (fragment.currentArticle != null) {
                            fragment.detailsViewModel.trackingArmed = false
                        }
                        updateFragmentState(event.command, event.newScreen)

                        if(event.command is Back || event.command is BackTo) {
                            storyFragment = null
                        }
                    }
                    is TrackingResetScreen -> updateFragmentState(event.command, event.newScreen)
                }

                // After a purchase, the first change whose new screen is the overlay calls
                // navigateBack(true) once and drops the flag.
                if(event.newScreen is PaywallOverlayScreen && purchaseCompleted) {
                    // back after purchase
                    topNavigator.navigateBack(true)
                    purchaseCompleted = false
                }
            }
        }

        paywallStateListenersUpdater.addListener(object : PaywallStateListener {
            override fun onLogin(
                sessionId: String,
                userProfile: UserProfile,
                isNewSession: Boolean
            ) {
                // A login posts the tracking runnable only outside the C1 overlay mode; the
                // session id, profile and isNewSession are not read.
                if(!paywallSystemManager.isC1PaywallOverlayActive()){
                    val listener = PaywallTrackingRunnable(this@PaywallNavigationController)
                    handler.post(listener)
                }
            }

            override fun onLogout(userState: UserState) {
            }
        })

        paywallUserStatusController.addListener {
            if(!paywallSystemManager.isC1PaywallOverlayActive()) {
                // Reloads entitlements with parameters from pianoPaywallUtils, tells the login
                // listener a subscription was bought, then flags purchaseCompleted for the
                // navigation listener.
                val params = pianoPaywallUtils.providerEntitlementLoadingParameters()
                pianoEntitlementController.loadEntitlement(params)
                paywallLoginListenerImpl.onUserPurchasedAbo()
                purchaseCompleted = true
            }
        }

        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Every pause closes an open paywall overlay, without the C1 mode check used by
                // the other handlers.
                if(event == Lifecycle.Event.ON_PAUSE){
                    if(topNavigator.currentScreen is PaywallOverlayScreen) {
                        pianoOverlayListener.closeOverlay()
                    }
                }
            }
        })
    }


    /**
     * Only a Back or BackTo that lands on a story screen re-tracks it; any other command or
     * screen, including null, is ignored.
     */
    private fun updateFragmentState(transition: Command?, screen: FragmentScreen?) {
        if (screen is StoryDetailsScreen && (transition is Back || transition is BackTo))
            (screen.fragment as StoryDetailsFragment).detailsViewModel.trackStory(true)
    }

    companion object {
        /** The reader went back from the paywall without logging in or buying. */
        const val CLOSED_BY_BACK = 2
    }
}
