package ch.valneza.unitysdk.data.local.preferences

import android.content.Context
import android.content.SharedPreferences
import ch.valneza.unitysdk.misc.extensions.save

/**
 * String and boolean values in the app's default preferences file.
 */
open class PreferenceUtils(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun getStringValue(key: String, defaultValue: String?): String? =
        preferences.getString(key, defaultValue)

    /**
     * An unset key reads as "".
     */
    fun getStringValue(key: String): String = preferences.getString(key, null) ?: ""

    fun setStringValue(key: String, value: String?) = preferences.save(key, value)

    fun getBooleanValue(key: String, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key, defaultValue)

    /**
     * An unset key reads as false.
     */
    fun getBooleanValue(key: String): Boolean = preferences.getBoolean(key, false)

    fun setBooleanWithKey(key: String, value: Boolean) = preferences.save(key, value)
}
