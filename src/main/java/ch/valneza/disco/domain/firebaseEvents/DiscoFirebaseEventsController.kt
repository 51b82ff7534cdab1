package ch.valneza.disco.domain.firebaseEvents

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.navigation.inject.fragment.PushPromptLauncher
import app.session.AppPreferencesHolder
import ch.valneza.disco.domain.inappupdate.InAppUpdatesManager
import ch.valneza.unity.appreview.ui.AppReviewPromptDialogFragment
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unity.firebase.events.domain.LocalAppEventsTracker
import ch.valneza.unity.firebase.events.model.FirebaseKeyMessageObject
import ch.valneza.unity.firebase.events.ui.FirebaseAlertManager
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController
import ch.valneza.unity.location.prompt.ui.LocationPromptDialogFragment
import ch.valneza.unity.paywall.domain.PaywallManager

/**
 * Counts the app's opens as local app events, whose conditions call up the remote-config
 * messages, and carries out what a message asks for beyond a dialog: the push prompt, the app
 * review and location prompts and the in-app update (blocking ones are mandatory).
 */
@ActivityScope
class DiscoFirebaseEventsController(
    private val localAppEventsTracker: LocalAppEventsTracker,
    firebaseAlertManager: FirebaseAlertManager,
    private val activity: FragmentActivity,
    private val paywallUserStatusController: PaywallUserStatusController,
    private val paywallStateListenersUpdater: PaywallStateListenersUpdater,
    private val pushPromptLauncher: PushPromptLauncher,
    private val paywallManager: PaywallManager,
    private val inAppUpdatesManager: InAppUpdatesManager,
    private val applicationStateManager: ApplicationStateManager,
    private val appPreferencesHolder: AppPreferencesHolder
) : FirebaseAlertManager.FirebaseAlertManagerListener {

    /** Each return of the app to the front is one more open. */
    private val appStateListener = object : ApplicationStateManager.SimpleAppStateListener() {
        override fun onApplicationResume() = trackAppOpen()
    }

    init {
        firebaseAlertManager.setFirebaseAlertManagerListener(this)
        // The open that started this activity; counted once the screen that is being built stands.
        Handler(Looper.getMainLooper()).post { trackAppOpen() }
        applicationStateManager.addAppStateListener(appStateListener)
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = applicationStateManager.removeAppStateListener(appStateListener)
        })
    }

    private fun trackAppOpen() {
        if (activity.isFinishing || activity.isDestroyed) return
        localAppEventsTracker.trackEvent(LocalAppEventsTracker.EVENT_APP_OPEN, LocalAppEventsTracker.EVENT_APP_OPEN_AFTER_UPDATE)
    }

    /** The message dialog itself is shown by the alert manager. */
    override fun onDisplayMessage(keyMessageObject: FirebaseKeyMessageObject) = Unit

    override fun onDisplayPushPrompt() = pushPromptLauncher.openPushPromptDialog()

    override fun onDisplayAppReviewDialog() =
        AppReviewPromptDialogFragment().show(activity.supportFragmentManager, "AppReviewPromptDialogFragment")

    override fun onDisplayGPSDialog(eventKey: String?) =
        LocationPromptDialogFragment.newInstance(eventKey).show(activity.supportFragmentManager, "LocationPromptDialogFragment")

    override fun onDisplayInAppUpdatesFlow(key: String, isBlocking: Boolean) {
        inAppUpdatesManager.isUpdateMandatory = isBlocking
        inAppUpdatesManager.startUpdate()
    }
}
