package ch.valneza.unity.firebase.events.data

import android.content.Context
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter

/**
 * Remote-config state of the alerts: which of the remote config's alerts were shown, and how often.
 */
class FirebaseRemoteConfigPreferences(context: Context, converter: ObjectToStringConverter) {

    private val displayedAlerts = context.getSharedPreferences("DisplayedAlertsPreferences", Context.MODE_PRIVATE)

    /** Counts one showing of the alert with this key. */
    fun onAlertDisplayed(key: String) = displayedAlerts.edit().putInt(key, displayedAlerts.getInt(key, 0) + 1).apply()

    /** Every alert shown so far, by key, with how often it was shown. */
    fun getDisplayedAlerts(): Map<String, Int> =
        displayedAlerts.all.mapNotNull { (key, count) -> (count as? Int)?.let { key to it } }.toMap().toSortedMap()
}
