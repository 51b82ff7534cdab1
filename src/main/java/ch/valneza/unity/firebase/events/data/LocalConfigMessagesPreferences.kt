package ch.valneza.unity.firebase.events.data

import android.content.Context

/**
 * Local state of the config messages: which ones were displayed, and when (ms since the epoch).
 */
class LocalConfigMessagesPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("LocalConfigMessagesPreferences", Context.MODE_PRIVATE)

    fun isDisplayed(key: String): Boolean = preferences.contains(key)

    fun setDisplayed(key: String) = preferences.edit().putLong(key, System.currentTimeMillis()).apply()

    /** The displayed messages' keys with the time each was displayed, by key. */
    fun getDisplayedMessages(): Map<String, Long> =
        preferences.all.mapNotNull { (key, time) -> (time as? Long)?.let { key to it } }.toMap().toSortedMap()
}
