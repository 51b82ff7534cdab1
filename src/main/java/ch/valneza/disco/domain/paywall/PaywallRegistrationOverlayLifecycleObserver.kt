package ch.valneza.disco.domain.paywall

import androidx.lifecycle.Lifecycle
import app.init.paywall.RegistrationOverlayController
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

class PaywallRegistrationOverlayLifecycleObserver(
    private val detector: RegistrationOverlayController
): LifecycleEventObserver {
    /**
     * The overlay is enabled only between ON_RESUME and ON_PAUSE. Each resume also resets
     * wasOverlayShown, so the overlay may show again. Other events change nothing.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            Timber.d("PWD Paywall overlay Lifecycle.Event.ON_RESUME")
            detector.isOverlayEnabled = true
            detector.wasOverlayShown = false
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            Timber.d("PWD Paywall overlay Lifecycle.Event.ON_PAUSE")
            detector.isOverlayEnabled = false
        }
    }
}
