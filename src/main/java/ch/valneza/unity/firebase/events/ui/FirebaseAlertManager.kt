/*
 * Turns a remote-config message into one UI action. showDialog returns early when the config
 * message is missing or the device API is below minAndroidAPI. Otherwise it calls onDisplayMessage
 * and then picks one branch: a listener callback, a Firebase In-App Messaging event, or a built
 * AlertDialog. Callbacks reach the UI only if a listener was set before showDialog runs. The last
 * dialog built is kept in alertDialog so that isShowing() can report on it.
 */
package ch.valneza.unity.firebase.events.ui

import android.app.Activity
import android.content.DialogInterface
import android.os.Build
import androidx.appcompat.app.AlertDialog
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.firebase.events.R
import ch.valneza.unity.firebase.events.model.FirebaseKeyMessageObject
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.misc.extensions.appNavigator
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import timber.log.Timber

/**
 * A new alert replaces the stored dialog reference and does not dismiss the previous dialog.
 */
@ActivityScope
class FirebaseAlertManager(
    private val activity: Activity,
    private val statisticsManager: UnityTrackingManager,
    private val unityTargetConfig: UnityTargetConfig,
) {

    /**
     * Only onDisplayMessage must be implemented, and the other callbacks do nothing by default.
     */
    interface FirebaseAlertManagerListener {
        fun onDisplayMessage(keyMessageObject: FirebaseKeyMessageObject)
        fun onDisplayPushPrompt() = Unit
        fun onDisplayAppReviewDialog() = Unit
        fun onDisplayInAppUpdatesFlow(key: String, isBlocking: Boolean) = Unit
        fun onDisplayGPSDialog(eventKey: String?) = Unit
    }

    private var listener: FirebaseAlertManagerListener? = null
    private var alertDialog: AlertDialog? = null

    /**
     * Returns false before any dialog has been created.
     */
    fun isShowing(): Boolean = alertDialog?.isShowing ?: false

    fun setFirebaseAlertManagerListener(listener: FirebaseAlertManagerListener?) {
        this.listener = listener
    }

    /**
     * Passes the message key to the GPS callback, or null when the object is null.
     */
    private fun handleBoardLocationType(keyMessageObject: FirebaseKeyMessageObject?) {
        listener?.onDisplayGPSDialog(keyMessageObject?.key)
    }

    fun showDialog(keyMessageObject: FirebaseKeyMessageObject?) {
        val firebaseConfigMessage = keyMessageObject?.firebaseConfigMessage ?: return
        // Example: with minAndroidAPI 30 on an API 29 device the method returns here and nothing
        // is shown. A null minAndroidAPI sets no lower bound.
        if (firebaseConfigMessage.minAndroidAPI != null && firebaseConfigMessage.minAndroidAPI!! > Build.VERSION.SDK_INT) {
            return
        }

        val type = firebaseConfigMessage.type
        // Fires for every message that passes the checks above, before dispatch, even when the
        // chosen branch later shows nothing.
        listener?.onDisplayMessage(keyMessageObject)
        // Branches are tried in order, with exact, case-sensitive type matches, so a message with
        // a matched type never reaches the appUpdate check.
        when {
            "board_notifications" == type -> listener?.onDisplayPushPrompt()
            "board_location" == type -> handleBoardLocationType(keyMessageObject)
            "firebase_in_app_event" == type -> {
                Timber.d("FIAM trigger in-app event: %s", firebaseConfigMessage.firebaseInAppTrigger)
                // No dialog is built here, because the in-app messaging SDK decides what to
                // display for this trigger.
                FirebaseInAppMessaging.getInstance().triggerEvent(firebaseConfigMessage.firebaseInAppTrigger)
            }
            "board_review" == type -> listener?.onDisplayAppReviewDialog()
            // Only a value that parses to 1 selects the update flow. "true", "0", null or
            // non-numeric text falls through to the alert.
            firebaseConfigMessage.appUpdate?.toIntOrNull() == 1 -> {
                // The flow is blocking only when blocking parses to 1.
                listener?.onDisplayInAppUpdatesFlow(
                    key = keyMessageObject.key,
                    isBlocking = firebaseConfigMessage.blocking?.toIntOrNull() == 1
                )
            }
            else -> {
                // Any other type, including null, becomes a plain alert.
                showAlertDialog(keyMessageObject)
            }
        }
    }

    private fun showAlertDialog(firebaseKeyMessageObject: FirebaseKeyMessageObject) {
        val firebaseConfigMessage = firebaseKeyMessageObject.firebaseConfigMessage

        // do not display empty dialogs
        if (firebaseConfigMessage.title.isNullOrEmpty() &&
            firebaseConfigMessage.text.isNullOrEmpty()) {
            // Nothing is tracked in this case, because onCustomMessageShown runs only after this
            // check.
            return
        }

        val builder = AlertDialog.Builder(activity)
        // The message is recorded as shown before show() is called, so it is counted even if
        // show() throws.
        statisticsManager.onCustomMessageShown(firebaseKeyMessageObject.key)
        builder.setTitle(firebaseConfigMessage.title ?: "")
        builder.setMessage(firebaseConfigMessage.text ?: "")
        // Back press and outside taps cannot close the dialog, so only the buttons dismiss it.
        builder.setCancelable(false)
        // The positive button is always added, with an empty label if none is set. It navigates
        // and records an interaction only when buttonCustomUrl is non-empty, and otherwise it just
        // closes the dialog.
        builder.setPositiveButton(firebaseConfigMessage.buttonLabel ?: "") { _: DialogInterface, _: Int ->
            if (!firebaseConfigMessage.buttonCustomUrl.isNullOrEmpty()) {
                activity.appNavigator().openInternalBrowser(firebaseConfigMessage.buttonCustomUrl)
                // false here and true from the Cancel button tell the two buttons apart in
                // tracking.
                statisticsManager.onCustomMessageInteraction(
                    firebaseKeyMessageObject.key,
                    false
                )
            }
        }

        // if "blocking" == 1 - don't allow cancel
        if (firebaseConfigMessage.negativeButton.isNullOrEmpty() || firebaseConfigMessage.negativeButton == "1") {
            // Cancel is added only when negativeButton is null, empty or "1" and blocking does not
            // parse to 1. For example, negativeButton "0" or blocking "1" leaves only the positive
            // button.
            if (firebaseConfigMessage.blocking?.toIntOrNull() != 1) {
                builder.setNegativeButton(activity.getString(R.string.Cancel)) { _: DialogInterface?, _: Int ->
                    statisticsManager.onCustomMessageInteraction(firebaseKeyMessageObject.key, true)
                }
            }
        }
        // Stored before show() so that isShowing() reflects this dialog.
        alertDialog = builder.create()
        // If show() throws, the exception goes to Timber.e and alertDialog keeps the unshown dialog,
        // so isShowing() stays false.
        try {
            alertDialog?.show()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
