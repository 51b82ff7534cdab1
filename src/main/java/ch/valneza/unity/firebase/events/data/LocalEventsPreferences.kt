package ch.valneza.unity.firebase.events.data

import android.content.Context
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter

/**
 * How often each local app event happened on this installation.
 */
class LocalEventsPreferences(context: Context, converter: ObjectToStringConverter) {

    private val preferences = context.getSharedPreferences("LocalEventsPreferences", Context.MODE_PRIVATE)

    fun getEventCount(event: String): Int = preferences.getInt(event, 0)

    fun setInt(event: String, count: Int) = preferences.edit().putInt(event, count).apply()

    /** Every event counted so far, by name. */
    fun getEventCounts(): Map<String, Int> =
        preferences.all.mapNotNull { (event, count) -> (count as? Int)?.let { event to it } }.toMap().toSortedMap()
}
