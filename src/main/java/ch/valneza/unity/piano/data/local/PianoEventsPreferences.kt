/*
 * Keeps the latest Piano event states (overlay and purchase tracking responses, refresh token,
 * login and logout states) as strings in their own named preference store. It reads and writes
 * through BasePreferences. The key constants are private, so this class is the only way to reach
 * these entries. Each getter and setter works on the store directly and keeps no in-memory copy.
 */
package ch.valneza.unity.piano.data.local

import android.content.Context

class PianoEventsPreferences(context: Context): BasePreferences(context) {
    companion object {
        const val PIANO_EVENTS_PREFS = "PianoEventsPrefs"
        private const val PIANO_OVERLAY_TRACKING_RESPONSE = "PIANO_OVERLAY_TRACKING_RESPONSE"
        private const val PIANO_PURCHASE_TRACKING_RESPONSE = "PIANO_PURCHASE_TRACKING_RESPONSE"
        private const val PIANO_REFRESH_TOKEN = "PIANO_REFRESH_TOKEN"
        private const val PIANO_LOGOUT = "PIANO_LOGOUT"
        private const val PIANO_LOGIN = "PIANO_LOGIN"
    }

    /**
     * This store name is separate from the one OIDCPreferences uses, so equal key strings in the
     * two classes could not collide.
     */
    override val prefsName: String
        get() = PIANO_EVENTS_PREFS

    var lastOverlayTracking: String
        get() = getStringValue(PIANO_OVERLAY_TRACKING_RESPONSE)
        set(value) = setStringValue(PIANO_OVERLAY_TRACKING_RESPONSE, value)

    var lastPurchaseTracking: String
        get() = getStringValue(PIANO_PURCHASE_TRACKING_RESPONSE)
        set(value) = setStringValue(PIANO_PURCHASE_TRACKING_RESPONSE, value)

    var refreshToken: String
        get() = getStringValue(PIANO_REFRESH_TOKEN)
        set(value) = setStringValue(PIANO_REFRESH_TOKEN, value)

    var logoutState: String
        get() = getStringValue(PIANO_LOGOUT)
        set(value) = setStringValue(PIANO_LOGOUT, value)

    var loginState: String
        get() = getStringValue(PIANO_LOGIN)
        set(value) = setStringValue(PIANO_LOGIN, value)
}
