/*
 * Stores the host app's tracking settings JSON under one key, and each tracking or header
 * parameter under its own key in the same preference file. The parameter keys are prefixed so that
 * the two kinds can be cleared separately without touching the settings.
 */
package ch.valneza.unity.push.data.local

import android.content.Context
import androidx.core.content.edit

/**
 * The host app's push tracking settings (JSON) and the static and header parameters it adds to
 * tracking requests.
 */
class TrackingPreferenceUtils(context: Context) {

    private val preferences = context.getSharedPreferences("UnityPushTracking", Context.MODE_PRIVATE)

    fun save(json: String) = preferences.edit { putString(KEY_SETTINGS, json) }

    fun addTrackingParam(key: String, value: String) = preferences.edit { putString(TRACKING + key, value) }

    fun removeTrackingParam(key: String) = preferences.edit { remove(TRACKING + key) }

    fun clearTrackingParam() = clear(TRACKING)

    fun addHeaderParam(key: String, value: String) = preferences.edit { putString(HEADER + key, value) }

    fun removeHeaderParam(key: String) = preferences.edit { remove(HEADER + key) }

    fun clearHeaderParam() = clear(HEADER)

    /**
     * Removes every key that starts with the prefix, in one edit; for example, clearTrackingParam
     * drops "param.a" but keeps "header.a" and the unprefixed settings key.
     */
    private fun clear(prefix: String) = preferences.edit {
        preferences.all.keys.filter { it.startsWith(prefix) }.forEach { remove(it) }
    }

    companion object {
        private const val KEY_SETTINGS = "settings"
        private const val TRACKING = "param."
        private const val HEADER = "header."
    }
}
