package app.session

import android.os.SystemClock
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.domain.events.EventsProvider
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager

@ActivityScope
class ResumeEventsProvider(
    private val applicationStateManager: ApplicationStateManager
) : EventsProvider<Unit> {

    override var pageChangeListeners: MutableList<(Unit) -> Unit> = mutableListOf()
    private var backgroundedAtMillis: Long = -1

    private val appStateListener = object : ApplicationStateManager.AppStateListener {
            override fun onApplicationPause() {
                // elapsedRealtime keeps counting through deep sleep and is unaffected by
                // wall-clock changes, so the delta is reliable.
                backgroundedAtMillis = SystemClock.elapsedRealtime()
            }

            override fun onApplicationResume() {
                // -1 means no pause has been seen yet, so a resume before any pause notifies no
                // one.
                if (backgroundedAtMillis != -1L) {
                    val delta = SystemClock.elapsedRealtime() - backgroundedAtMillis
                    // Notify listeners when the app comes back after more than 10 seconds in the background
                    if (delta > 10 * 1000) notifyListeners(Unit)
                }
            }
    }

    init {
        applicationStateManager.addAppStateListener(appStateListener)
    }

    /** The activity is gone: the app-wide manager lets go of this provider and its listeners. */
    fun onDestroy() {
        applicationStateManager.removeAppStateListener(appStateListener)
    }

}
