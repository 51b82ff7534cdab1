package ch.valneza.disco.domain.paywall

import android.app.Activity
import ch.valneza.disco.domain.firebaseEvents.DiscoFirebaseEventsController
import ch.valneza.disco.model.analytics.PaywallOverlayClose
import ch.valneza.disco.model.analytics.PaywallOverlayCloseWithContent
import ch.valneza.disco.model.analytics.PaywallOverlayEvent
import ch.valneza.disco.model.analytics.PaywallOverlayGoToUrl
import ch.valneza.disco.model.analytics.PaywallOverlayOpenInAppOffers
import ch.valneza.disco.model.analytics.PaywallOverlayOpenLogin
import ch.valneza.disco.model.analytics.PaywallOverlayOpenRegistration
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController
import ch.valneza.disco.ui.navigation.screens.PaywallOverlayScreen
import ch.valneza.unity.disco.base.domain.analytics.parcely.ParselyAnalyticsHelper
import ch.valneza.unity.disco.base.domain.events.EventsProvider
import ch.valneza.unity.paywall.ui.LoginFragmentListener
import ch.valneza.unity.piano.ui.PianoOverlayListener
import ch.valneza.unity.ui.base.misc.extensions.openExternalBrowser
import ch.valneza.unitysdk.data.repository.ArticleActivityRepository

/**
 * Opens the login for the paywall, and carries out what the Piano overlay asks for: login,
 * registration, the in-app offers, a link, or closing the overlay.
 */
class PaywallLoginListenerImpl(
    private val topNavigator: TopNavigatorController,
    private val activity: Activity,
    private val discoFirebaseEventsController: DiscoFirebaseEventsController,
    private val articleActivityRepository: ArticleActivityRepository,
    private val parselyAnalyticsHelper: ParselyAnalyticsHelper,
    pianoOverlayListener: PianoOverlayListener
) : LoginFragmentListener {

    init {
        @Suppress("UNCHECKED_CAST")
        (pianoOverlayListener as? EventsProvider<PaywallOverlayEvent>)?.addListener(::onOverlayEvent)
    }

    override fun openLoginFragment() = topNavigator.openLoginFragment()

    /**
     * Purchases were updated (also with none, when Play is asked at start): nothing is opened or
     * closed here; the caller reloads the entitlement, which alone decides access.
     */
    override fun onUserPurchasedAbo() = Unit

    private fun onOverlayEvent(event: PaywallOverlayEvent) {
        when (event) {
            is PaywallOverlayOpenLogin -> openLoginFragment()
            is PaywallOverlayOpenRegistration -> topNavigator.openRegistrationFragment()
            is PaywallOverlayOpenInAppOffers -> topNavigator.openDravaDexScreen(true)
            is PaywallOverlayGoToUrl -> activity.openExternalBrowser(event.url, true)
            // Whoever opened the overlay hears how it closed through PaywallNavigationController.
            is PaywallOverlayClose, is PaywallOverlayCloseWithContent -> closeOverlay()
            else -> Unit
        }
    }

    private fun closeOverlay() {
        if (topNavigator.currentScreen is PaywallOverlayScreen) topNavigator.navigateBack(true)
    }
}
