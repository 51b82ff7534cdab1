/*
 * Stores a handful of user ids and one-time flags in persistent preferences, exposed as
 * properties. Every getter and setter goes straight through the one PreferenceUtils instance. No
 * value is cached here, so each read reflects the latest write, including writes from other
 * DiscoPreferences instances that share the same storage. The storage keys are the string
 * constants in the companion object.
 */
package ch.valneza.unity.disco.base.data.local

import android.content.Context
import ch.valneza.unitysdk.data.local.preferences.PreferenceUtils

@Suppress("TooManyFunctions")
class DiscoPreferences(context: Context) {

    /**
     * The only path to storage; it is built from the Context given to the constructor.
     */
    private val preferenceUtils: PreferenceUtils = PreferenceUtils(context)

    /**
     * Passing null as the fallback means a missing id reads as null, and assigning null hands that
     * null on to setStringValue.
     */
    var lastKnownC1UserId: String?
        get() = preferenceUtils.getStringValue(LAST_KNOWN_C1_USER_ID, null)
        set(value) = preferenceUtils.setStringValue(LAST_KNOWN_C1_USER_ID, value)

    var lastKnownBrivetroId: String?
        get() = preferenceUtils.getStringValue(LAST_KNOWN_BRIVETRO_ID, null)
        set(value) = preferenceUtils.setStringValue(LAST_KNOWN_BRIVETRO_ID, value)

    var isPushSettingsWasOpened: Boolean
        get() = preferenceUtils.getBooleanValue(IS_PUSH_PREFERENCES_WERE_OPENED, false)
        set(value) =
            preferenceUtils.setBooleanWithKey(IS_PUSH_PREFERENCES_WERE_OPENED, value)

    /**
     * Unlike the nullable ids above, this uses the getter without a fallback, so the value
     * returned when nothing is stored is decided by PreferenceUtils, not by this class.
     */
    var lastHandledPushStoryId: String
        get() = preferenceUtils.getStringValue(LAST_PUSH_LAUNCH_STORY_ID)
        set(value) {
            preferenceUtils.setStringValue(LAST_PUSH_LAUNCH_STORY_ID, value)
        }

    var isAppOpenEventTracked: Boolean
        get() = preferenceUtils.getBooleanValue(APP_OPEN_EVENT_TRACKED, false)
        set(value) = preferenceUtils.setBooleanWithKey(APP_OPEN_EVENT_TRACKED, value)

    var isReLoginCampaignDisplayed: Boolean
        get() = preferenceUtils.getBooleanValue(IS_REMOTE_LOGIN_CAMPAIGN_DISPLAYED, false)
        set(value) = preferenceUtils.setBooleanWithKey(IS_REMOTE_LOGIN_CAMPAIGN_DISPLAYED, value)

    /**
     * This is read-only and is written through setIsNightModeEnable below. It also relies on
     * PreferenceUtils for its fallback, since no default is passed.
     */
    val isNightModeEnable: Boolean
        get() = preferenceUtils.getBooleanValue(NIGHT_MODE_ENABLE)

    fun setIsNightModeEnable(isNightModeEnable: Boolean) = preferenceUtils.setBooleanWithKey(
        NIGHT_MODE_ENABLE,
        isNightModeEnable
    )

    var isUserLogoutByServer: Boolean
        get() = preferenceUtils.getBooleanValue(USER_LOGOUT_BY_SERVER, false)
        set(value) = preferenceUtils.setBooleanWithKey(USER_LOGOUT_BY_SERVER, value)

    var isFeedsListLoadedBefore: Boolean
        get() = preferenceUtils.getBooleanValue(FEEDS_LIST_LOADED_BEFORE, false)
        set(value) = preferenceUtils.setBooleanWithKey(FEEDS_LIST_LOADED_BEFORE, value)

    /**
     * The stored data is keyed by these exact strings, not by the constant names. Renaming a
     * string would leave values already saved under the old key unreadable.
     */
    companion object {
        const val LAST_KNOWN_C1_USER_ID = "LAST_KNOWN_C1_USER_ID"
        const val LAST_KNOWN_BRIVETRO_ID = "LAST_KNOWN_BRIVETRO_ID"
        const val IS_REMOTE_LOGIN_CAMPAIGN_DISPLAYED =
            "IS_REMOTE_LOGIN_CAMPAIGN_DISPLAYED"
        // The stored key differs from the constant's name, so searches for the key text must use
        // this string.
        const val IS_PUSH_PREFERENCES_WERE_OPENED = "is_preferences_were_opened"
        const val LAST_PUSH_LAUNCH_STORY_ID = "last_push_launch_story_id"
        const val APP_OPEN_EVENT_TRACKED = "app_open_event_tracked"
        const val NIGHT_MODE_ENABLE = "night_mode_enable"
        const val USER_LOGOUT_BY_SERVER = "USER_LOGOUT_BY_SERVER"
        const val FEEDS_LIST_LOADED_BEFORE = "feeds_list_loaded_before"
    }
}
