package app.session

import ch.valneza.unity.di.AppScope
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager

/*
* Tracks app sessions across background/foreground transitions.
* Determines whether the current foreground represents:
* - A resume of the same session (the app was in the background for up to an hour)
* - A new session (the app was in the background for more than an hour)
*/
@AppScope
class AppSessionTracker(
    applicationStateManager: ApplicationStateManager,
) {
    /** Set when the app comes back to the foreground after more than an hour: the main screen then starts afresh. */
    var needsRefresh = false

    /** When the main screen last saved its state; -1 when it did not. */
    var configurationSavedStateTime: Long = -1
    /**
     * -1 means no pause has been recorded. isSessionExpired treats any value of 0 or less as not
     * expired.
     */
    private var pausedAtMillis: Long = -1

    fun isResetToFront() = needsRefresh

    /** True when the state being restored was saved more than an hour ago, so it is not restored. */
    fun wasRestored(savedStateTime: Long): Boolean {
        configurationSavedStateTime = savedStateTime
        return isSessionExpired(savedStateTime)
    }

    init {
        applicationStateManager.addAppStateListener(object : ApplicationStateManager.SimpleAppStateListener() {
            override fun onApplicationPause() {
                pausedAtMillis = System.currentTimeMillis()
                // Cleared on pause, so the flag only describes the latest return to the
                // foreground.
                needsRefresh = false
            }

            override fun onApplicationResume() {
                needsRefresh = isSessionExpired(pausedAtMillis)
                // Reset so that a resume without a new pause is never counted as expired.
                pausedAtMillis = -1
            }
        })
    }

    /**
     * Returns true if the app has been in the background for more than 1 hour.
     * This indicates a new user session rather than a resume from background.
    */
    private fun isSessionExpired(pausedAtMillis: Long): Boolean {
        return pausedAtMillis > 0 && System.currentTimeMillis() - pausedAtMillis > USER_SESSION_LENGTH_MILLI
    }

    companion object {
        /**
         * One hour is 1000 * 60 * 60 = 3,600,000 ms.
         */
        private const val USER_SESSION_LENGTH_MILLI = 1000 * 60 * 60
    }
}
