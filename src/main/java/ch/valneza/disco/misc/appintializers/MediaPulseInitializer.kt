package ch.valneza.disco.misc.appintializers

import androidx.fragment.app.FragmentActivity
import app.domain.analytics.MediaPulseTracker
import ch.valneza.unity.disco.base.domain.initializers.ActivityInitializer
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unitysdk.data.AppDispatchers

/** Lets the Mediapulse measurement follow the app's returns to the foreground from the main screen on. */
class MediaPulseInitializer(
    private val mediaPulseTracker: MediaPulseTracker,
    private val applicationStateManager: ApplicationStateManager,
    private val dispatchers: AppDispatchers,
) : ActivityInitializer {
    override fun init(activity: FragmentActivity) {
        applicationStateManager.addAppStateListener(mediaPulseTracker.appStateListener)
    }
}
