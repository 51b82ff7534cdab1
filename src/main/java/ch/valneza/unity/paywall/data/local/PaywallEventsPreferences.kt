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

    companion object {
        private const val PREFERENCES_NAME = "PaywallEvents"
        private const val FRESH_APP_INSTALL_PAYWALL_TRACK = "FreshAppInstallPaywallTrack"
        private const val LAST_PAYWALL_TRACKING_OVERLAY_RESPONSE = "LastPaywallTrackingOverlayResponse"
    }
}
