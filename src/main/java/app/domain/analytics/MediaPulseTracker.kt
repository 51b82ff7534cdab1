package app.domain.analytics

import ch.valneza.unity.domain.usecases.app.ApplicationStateManager

/** Counts the app's use for the Mediapulse audience measurement: one visit per return to the foreground. */
class MediaPulseTracker {
    var visits = 0
        private set

    val appStateListener = object : ApplicationStateManager.SimpleAppStateListener() {
        override fun onApplicationResume() {
            visits++
        }
    }
}
