package ch.valneza.unity.firebase.events.domain

import ch.valneza.unity.domain.permission.PermissionManager
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences
import ch.valneza.unity.firebase.events.data.LocalConfigMessagesPreferences
import ch.valneza.unity.firebase.events.data.LocalEventsPreferences
import ch.valneza.unity.firebase.events.misc.ExpressionUtils
import ch.valneza.unity.firebase.events.misc.LocalAppEventsUtils
import ch.valneza.unity.firebase.events.ui.FirebaseAlertManager
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Counts the local app events (how often the app was opened, …) and shows the config messages
 * whose condition they meet through FirebaseAlertManager: one at a time, each once, recorded as
 * displayed. The messages are the remote config's [KEY_LOCAL_CONFIG_MESSAGES] (see
 * LocalConfigMessagesProvider); they are checked at each event.
 */
class LocalAppEventsTracker(
    firebaseConfigManager: FirebaseConfigManager,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val localConfigMessagesProvider: LocalConfigMessagesProvider,
    private val firebaseAlertManager: FirebaseAlertManager,
    private val remoteConfigPreferences: FirebaseRemoteConfigPreferences,
    private val localEventsPreferences: LocalEventsPreferences,
    converter: ObjectToStringConverter,
    private val expressionUtils: ExpressionUtils,
    private val localAppEventsUtils: LocalAppEventsUtils,
    unityFBConfigValuesProvider: UnityFBConfigValuesProvider,
    localConfigMessagesPreferences: LocalConfigMessagesPreferences,
    permissionManager: PermissionManager
) {

    /** Counts one more of each event, then shows a message that its condition now calls for. */
    fun trackEvent(vararg events: String) {
        events.forEach { localEventsPreferences.setInt(it, localAppEventsUtils.getParameterForEvent(it) + 1) }
        checkMessages()
    }

    /** 0 for an event that never happened. */
    fun getParameterForEvent(event: String): Int = localAppEventsUtils.getParameterForEvent(event)

    /**
     * Shows the first message not yet displayed whose condition holds, unless one is showing, and
     * records it as displayed (the displayed-alerts debug screen lists them).
     */
    fun checkMessages() {
        if (firebaseAlertManager.isShowing()) return
        val displayed = remoteConfigPreferences.getDisplayedAlerts()
        val message = localConfigMessagesProvider.getMessages(firebaseRemoteConfig.getString(KEY_LOCAL_CONFIG_MESSAGES))
            .firstOrNull { it.keyMessageObject.key !in displayed && expressionUtils.isTrue(it.condition) } ?: return
        remoteConfigPreferences.onAlertDisplayed(message.keyMessageObject.key)
        firebaseAlertManager.showDialog(message.keyMessageObject)
    }

    companion object {
        const val KEY_LOCAL_CONFIG_MESSAGES = "local_config_messages"
        const val EVENT_APP_OPEN = "app_open"
        const val EVENT_APP_OPEN_AFTER_UPDATE = "app_open_after_update"
    }
}
