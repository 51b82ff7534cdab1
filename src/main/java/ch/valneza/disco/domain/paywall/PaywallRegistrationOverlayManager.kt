/*
 * Sends a registration_overlay paywall tracking event and, when the result asks for an overlay,
 * opens the login overlay on the main thread. Construction makes the controller's delay callback
 * run trackRegistrationOverlay with openLoginScreen as its callback. The chain is: the delay
 * elapses, the event is tracked, each emitted Resource goes through handleResponse, and a matching
 * result posts a LoginOverlayRunnable. The init extension feeds the controller from the top
 * navigator, the main flow, the active category and the activity lifecycle.
 */
package ch.valneza.disco.domain.paywall

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import app.init.paywall.LoginOverlayRunnable
import app.init.paywall.RegistrationOverlayController
import app.session.AppPreferencesHolder
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import ch.valneza.unity.paywall.config.PaywallConfig
import ch.valneza.unity.paywall.data.local.PaywallEventsPreferences
import ch.valneza.unity.paywall.domain.PaywallApproachController
import ch.valneza.unity.paywall.domain.PaywallManager
import ch.valneza.unity.paywall.model.TrackResult
import ch.valneza.unity.paywall.model.paywall.PaywallTrackingModel
import ch.valneza.unitysdk.data.repository.util.Resource
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class PaywallRegistrationOverlayManager(
    private val paywallApproachController: PaywallApproachController,
    val appUpdateStatusDetector: AppPreferencesHolder,
    val paywallEventsPreferences: PaywallEventsPreferences,
    val paywallManager: PaywallManager,
    val paywallRegistrationOverlayDetector: RegistrationOverlayController,
    val topNavigator: TopNavigatorController,
    val userStatusProvider: UserStatusProvider,
    val paywallConfig: PaywallConfig,
) {

    init {
        // Assigning replaces any listener set earlier on this controller.
        paywallRegistrationOverlayDetector.listener = object : RegistrationOverlayController.RegistrationOverlayListener {
            override fun onDelayElapsed() {
                trackRegistrationOverlay { openLoginScreen(it) }
            }
        }
    }

    fun trackRegistrationOverlay(callback: (String?) -> Unit) {
        // Set before sending, so it stays true even when tracking fails.
        paywallEventsPreferences.setFreshAppInstallPaywallTrack(true)

        val model = PaywallTrackingModel("", "", "", "registration_overlay")

        // Collection runs in a GlobalScope coroutine, so handleResponse and the callback run off
        // the caller's thread.
        GlobalScope.launch {
            paywallManager.trackPaywallEvent(model)
                .collect { handleResponse(it, callback) }
        }
    }

    private fun handleResponse(resource: Resource<*>, callback: (String?) -> Unit) {
        // status ordinal 0 carries the tracking result, 1 an error
        when (resource.status.ordinal) {
            0 -> {
                val data = resource.data as TrackResult?
                if (data != null && data.paywallType == "overlay") {
                    callback(data.trackingResponse)
                }
            }
            // An error still calls back with null; statuses other than these two are ignored.
            1 -> {
                Timber.d(resource.error)
                callback(null)
            }
        }
    }

    fun openLoginScreen(trackingResponse: String?) {
        // Posted to the main looper because the callback arrives from the coroutine; a null
        // response becomes an empty string.
        Handler(Looper.getMainLooper()).post(LoginOverlayRunnable(this, trackingResponse ?: ""))
    }
}

/**
 * Starts watching for the registration overlay: the top screen, the main flow's screen, the chosen
 * category and the activity's resumed state.
 */
fun RegistrationOverlayController.init() {
    topNavigator.addListener(PaywallRegistrationOverlayTopScreenListener(this))
    mainNavigationProvider.screenListeners.add(PaywallRegistrationOverlayScreenTransitionListener(this))
    activeCategoriesProvider.addListener(PaywallRegistrationOverlayCategoryListener(this))
    (activity as LifecycleOwner).lifecycle.addObserver(PaywallRegistrationOverlayLifecycleObserver(this))
}
