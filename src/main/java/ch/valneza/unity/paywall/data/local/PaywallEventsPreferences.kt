/*
 * Keeps paywall event records in the private PaywallEvents preferences file. Each setter writes
 * one key with apply(), which updates the in-memory values at once and writes to disk in the
 * background, so a getter called right after sees the new value. Getters never return null: a
 * missing string reads as an empty string and the fresh-install flag as false.
 */
package ch.valneza.unity.paywall.data.local

import android.content.Context

/**
 * The paywall's last events, kept for the support e-mail.
 */
class PaywallEventsPreferences(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun setFreshAppInstallPaywallTrack(isTracked: Boolean) =
        preferences.edit().putBoolean(FRESH_APP_INSTALL_PAYWALL_TRACK, isTracked).apply()

    fun saveLastPaywallTrackingOverlayResponse(response: String) =
        preferences.edit().putString(LAST_PAYWALL_TRACKING_OVERLAY_RESPONSE, response).apply()

    /**
     * Reads false until setFreshAppInstallPaywallTrack has stored a value.
     */
    fun isFreshAppInstallPaywallTracked(): Boolean = preferences.getBoolean(FRESH_APP_INSTALL_PAYWALL_TRACK, false)

    fun getLastPaywallTrackingOverlay(): String = preferences.getString(LAST_PAYWALL_TRACKING_OVERLAY_RESPONSE, null) ?: ""

    /** The C1 login, session validation and logout records; empty while none is kept. */
    fun getLoginState(): String = preferences.getString(LOGIN_STATE, null) ?: ""

    /**
     * As with the other string getters, a stored empty string and a missing key read the same.
     */
    fun getValidateSessionResponse(): String = preferences.getString(VALIDATE_SESSION_RESPONSE, null) ?: ""

    fun getLogoutState(): String = preferences.getString(LOGOUT_STATE, null) ?: ""

    companion object {
        private const val PREFERENCES_NAME = "PaywallEvents"
        private const val FRESH_APP_INSTALL_PAYWALL_TRACK = "FreshAppInstallPaywallTrack"
        private const val LAST_PAYWALL_TRACKING_OVERLAY_RESPONSE = "LastPaywallTrackingOverlayResponse"
        private const val LOGIN_STATE = "LoginState"
        private const val VALIDATE_SESSION_RESPONSE = "ValidateSessionResponse"
        private const val LOGOUT_STATE = "LogoutState"
    }
}
