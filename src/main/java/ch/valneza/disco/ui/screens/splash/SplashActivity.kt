package ch.valneza.disco.ui.screens.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import app.splash.listeners.AnalyticsTrackers
import ch.valneza.disco.domain.paywall.PaywallRegistrationOverlayManager
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.base.BaseActivity
import javax.inject.Inject
import timber.log.Timber

class SplashActivity : BaseActivity() {
    @Inject lateinit var paywallRegistrationOverlayManager: PaywallRegistrationOverlayManager
    @Inject lateinit var splashActivityDestroyHandler: AnalyticsTrackers 

    private val handler = Handler(Looper.getMainLooper())
    private var mainActivityStarted = false

    companion object {
        const val NO_VALUE = 0
    }

    override fun onCreate(bundle: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(bundle)
        // Android 12 (S) or newer, preview builds included
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !("REL" == Build.VERSION.CODENAME || Build.VERSION.CODENAME < "S"))) {
            // Returning false cancels every draw of the content view, so on Android 12 and newer
            // this activity's own layout is never drawn.
            findViewById<View>(android.R.id.content)?.viewTreeObserver?.addOnPreDrawListener { false }
        }

        paywallRegistrationOverlayManager.paywallManager.setValidationTrackingRequired(false)
        // Fallback: if the fresh-install tracking never calls back, MainActivity still starts
        // after 7 seconds.
        handler.postDelayed(
            { startMainActivity(null) },
            7000L
        )
        // A previous version code of 0 with the fresh-install paywall not yet tracked is treated
        // as a first launch, so the fresh install is tracked before moving on; its result comes
        // back off the main thread.
        if (paywallRegistrationOverlayManager.appUpdateStatusDetector.appStatusPreferences.previousAppVersionCode == 0L &&
            !paywallRegistrationOverlayManager.paywallEventsPreferences.isFreshAppInstallPaywallTracked()
        ) {
            val callback: (String?) -> Unit = {
                handler.post { startMainActivity(it) }
            }
            paywallRegistrationOverlayManager.trackRegistrationOverlay(callback)
        } else {
            startMainActivity(null)
        }
    }

    fun startMainActivity(trackingResult: String?) {
        Timber.d("start main activity $trackingResult")

        // The tracking callback and the 7 s fallback can both arrive. This guard makes only the
        // first one start MainActivity, and the queued fallback is then dropped.
        if (mainActivityStarted) return
        mainActivityStarted = true
        handler.removeCallbacksAndMessages(null)

        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // A null or empty tracking result adds no extra.
        if (!trackingResult.isNullOrEmpty()) {
            intent.putExtra("FIRST_START_TRACK_RESULT", trackingResult)
        }
        // The launch intent's extras are copied after the tracking extra, so a launch extra with
        // the same key replaces it.
        this.intent.extras?.apply { intent.putExtras(this) }
        // A link that the app was opened with goes on to MainActivity's deep-link handling.
        intent.data = this.intent.data
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        // Nothing queued may start MainActivity once this activity is gone.
        mainActivityStarted = true
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        with(splashActivityDestroyHandler) {
            parselyAnalyticsHelper.onDestroy()
            firebaseEventsTracker.appStateManager.removeAppStateListener(firebaseEventsTracker.appStateListener)
            firebaseEventsTracker.localTrackingManager.removeLocalTrackingListener(firebaseEventsTracker)
            firebaseScreenViewTracker.localTrackingManager.removeLocalTrackingListener(firebaseScreenViewTracker.localTrackingListener)
            paywallManager.onDestroy()
        }
    }
}
