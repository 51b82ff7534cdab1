package ch.valneza.unity.disco.base.data.local

import android.content.Context
import ch.valneza.unitysdk.misc.extensions.save

/**
 * The installed app version and the one before the last update. Codes read as 0 and names as null
 * until stored.
 */
class AppStatusPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("AppStatusPreferences", Context.MODE_PRIVATE)

    var currentAppVersionCode: Long
        get() = preferences.getLong(CURRENT_VERSION_CODE, 0)
        set(value) = preferences.save(CURRENT_VERSION_CODE, value)

    var currentAppVersionNumber: String?
        get() = preferences.getString(CURRENT_VERSION_NUMBER, null)
        set(value) = preferences.save(CURRENT_VERSION_NUMBER, value)

    var previousAppVersionCode: Long
        get() = preferences.getLong(PREVIOUS_VERSION_CODE, 0)
        set(value) = preferences.save(PREVIOUS_VERSION_CODE, value)

    var previousAppVersionNumber: String?
        get() = preferences.getString(PREVIOUS_VERSION_NUMBER, null)
        set(value) = preferences.save(PREVIOUS_VERSION_NUMBER, value)

    companion object {
        private const val CURRENT_VERSION_CODE = "current_app_version_code"
        private const val CURRENT_VERSION_NUMBER = "current_app_version_number"
        private const val PREVIOUS_VERSION_CODE = "previous_app_version_code"
        private const val PREVIOUS_VERSION_NUMBER = "previous_app_version_number"
    }
}
