package ch.valneza.unity.domain.usecases.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells listeners when the app goes to the background (its last started activity stops) and when
 * it comes back (an activity starts again). The Application registers it with
 * registerActivityLifecycleCallbacks.
 */
class ApplicationStateManager : Application.ActivityLifecycleCallbacks {

    private val listeners = CopyOnWriteArrayList<AppStateListener>()
    private var startedActivities = 0

    /** Whether an activity is started: a listener added now has missed the resume that brought the app up. */
    val isInForeground: Boolean
        get() = startedActivities > 0

    fun addAppStateListener(listener: AppStateListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeAppStateListener(listener: AppStateListener) {
        listeners.remove(listener)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0) listeners.forEach { it.onApplicationResume() }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedActivities == 0) listeners.forEach { it.onApplicationPause() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit

    interface AppStateListener {
        fun onApplicationPause()
        fun onApplicationResume()
    }

    /**
     * Override only the events you need.
     */
    abstract class SimpleAppStateListener : AppStateListener {
        override fun onApplicationPause() = Unit
        override fun onApplicationResume() = Unit
    }
}
