package ch.valneza.disco.domain.inappupdate

import android.app.Activity
import app.update.InAppUpdateFailureListener
import app.update.InAppUpdateFullscreenListener
import app.update.InAppUpdateSuccessListener
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType

/**
 * Runs Google Play's in-app update. A mandatory update is resumed each time the app comes back to
 * the front until it is installed.
 */
class InAppUpdatesManager(
    @JvmField val activity: Activity,
    val appStateManager: ApplicationStateManager,
    private val remoteConfigPreferences: FirebaseRemoteConfigPreferences
) {
    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)

    var isUpdateMandatory = false

    var isAppStateListenerAdded = false

    /** Brings back the update that was started when the app returns to the front. */
    val appStateListener = object : ApplicationStateManager.AppStateListener {
        override fun onApplicationPause() = Unit

        override fun onApplicationResume() {
            appUpdateManager.appUpdateInfo.addOnSuccessListener(InAppUpdateFullscreenListener(this@InAppUpdatesManager))
        }
    }

    fun startUpdate() {
        if (isUpdateMandatory && !isAppStateListenerAdded) {
            appStateManager.addAppStateListener(appStateListener)
            isAppStateListenerAdded = true
        }
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(InAppUpdateSuccessListener(this))
            .addOnFailureListener(InAppUpdateFailureListener.INSTANCE)
    }

    fun startFullscreenUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, STATE, activity, REQUEST_CODE)
    }

    companion object {
        /** The update type this manager runs: the full-screen (immediate) flow. */
        const val STATE = AppUpdateType.IMMEDIATE

        /** The full-screen flow's request; MainActivity starts a mandatory update again when it comes back unaccepted. */
        const val REQUEST_CODE = 1002
    }
}
