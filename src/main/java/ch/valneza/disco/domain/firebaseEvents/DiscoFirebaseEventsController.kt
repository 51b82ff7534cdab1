package ch.valneza.disco.domain.firebaseEvents

import androidx.fragment.app.FragmentActivity
import app.navigation.inject.fragment.PushPromptLauncher
import app.session.AppPreferencesHolder
import ch.valneza.disco.domain.inappupdate.InAppUpdatesManager
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unity.firebase.events.domain.LocalAppEventsTracker
import ch.valneza.unity.firebase.events.model.FirebaseKeyMessageObject
import ch.valneza.unity.firebase.events.ui.FirebaseAlertManager
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController
import ch.valneza.unity.paywall.domain.PaywallManager

/**
 * Carries out what the remote-config messages ask for beyond a dialog: the push prompt and the
 * in-app update (blocking ones are mandatory).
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

    init {
        firebaseAlertManager.setFirebaseAlertManagerListener(this)
    }

    /** The message dialog itself is shown by the alert manager. */
    override fun onDisplayMessage(keyMessageObject: FirebaseKeyMessageObject) = Unit

    override fun onDisplayPushPrompt() = pushPromptLauncher.openPushPromptDialog()

    override fun onDisplayInAppUpdatesFlow(key: String, isBlocking: Boolean) {
        inAppUpdatesManager.isUpdateMandatory = isBlocking
        inAppUpdatesManager.startUpdate()
    }
}
