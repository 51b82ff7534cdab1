package ch.valneza.unity.push.data.local

import android.content.Context
import androidx.core.content.edit

/**
 * The groups the receiver manager last reported for this device's token.
 */
class PushGroupPreferenceUtils(context: Context) {

    private val preferences = context.getSharedPreferences("UnityPushGroups", Context.MODE_PRIVATE)

    /**
     * Null until a list was saved.
     */
    val pushGroups: List<String>?
        get() = preferences.getString(KEY_GROUPS, null)?.let { groups ->
            if (groups.isEmpty()) emptyList() else groups.split(SEPARATOR)
        }

    fun savePushGroups(groups: List<String>) {
        preferences.edit { putString(KEY_GROUPS, groups.joinToString(SEPARATOR)) }
    }

    companion object {
        private const val KEY_GROUPS = "groups"
        private const val SEPARATOR = "\n"
    }
}
