/*
 * Gives subclasses typed get and set access to one private SharedPreferences file. Writes use
 * apply, so they return at once and reach disk in the background.
 */
package ch.valneza.unity.piano.data.local

import android.content.Context
import android.content.SharedPreferences

/**
 * Values kept in the preferences file that prefsName names.
 */
abstract class BasePreferences(private val context: Context) {
    abstract val prefsName: String

    /**
     * The file is opened lazily, so prefsName, which the subclass supplies, is read only after
     * construction has finished.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun getStringValue(key: String, default: String = ""): String = preferences.getString(key, default) ?: default

    fun setStringValue(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun getBooleanValue(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    fun setBooleanValue(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
}
