/*
 * Records timestamped Piano session events in PianoEventsPreferences and reads them back as text.
 * Each event method overwrites its own preference slot, so only the latest event of each kind is
 * kept. getLog joins the login, token-refresh, logout and overlay slots, while purchase tracking
 * is read separately.
 */
package ch.valneza.unity.piano.domain.events

import android.os.Build

import ch.valneza.unity.piano.data.local.PianoEventsPreferences

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class PianoEventsLogger(var preferences: PianoEventsPreferences) {
    /**
     * If formatting throws, the raw epoch milliseconds are used as text, so the event entry is
     * still written.
     */
    private fun getDate(): String {
        return try {
            val dateString = getDateFormatter().format(System.currentTimeMillis())
            dateString
        } catch (t: Exception) {
            t.printStackTrace()
            System.currentTimeMillis().toString()
        }
    }

    // The "XXX" zone pattern is only available from API 24; older versions format in GMT without a zone suffix.
    private fun getDateFormatter(): SimpleDateFormat {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            Locale.getDefault()
        ) else SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            .apply {
                timeZone = TimeZone.getTimeZone("GMT")
            }
    }

    fun getLastPianoPurchaseTrackLog(): String = preferences.lastPurchaseTracking

    /**
     * Each non-empty slot is appended with a trailing "#", in the order login, token refresh,
     * logout, overlay. For example, if only login and logout are set, the result is
     * "Login:<date>;#Logout:<date>#"; if nothing is set, it is an empty string.
     */
    fun getLog(): String {
        var result = ""
        if (preferences.loginState.isNotEmpty()) {
            result += preferences.loginState + "#"
        }
        if (preferences.refreshToken.isNotEmpty()) {
            result += preferences.refreshToken + "#"
        }
        if (preferences.logoutState.isNotEmpty()) {
            result += preferences.logoutState + "#"
        }
        if (preferences.lastOverlayTracking.isNotEmpty()) {
            result += preferences.lastOverlayTracking + "#"
        }
        return result
    }

    fun onPianoLogin() {
        preferences.loginState = "Login:" + getDate() + ";"
    }

    fun onPianoOverlayShown(templateId: String) {
        preferences.lastOverlayTracking =
            "OverlayId:$templateId|" + getDate()
    }

    fun onPianoLogout() {
        preferences.logoutState = "Logout:" + getDate()
    }

    fun onPianoTokenRefresh(isSuccess: Boolean) {
        preferences.refreshToken =
            "Token Refresh: " + (if (isSuccess) "success" else "error") + " | " + getDate()
    }

    fun onPianoPurchaseTracked(
        isSuccess: Boolean,
        pianoResponseCode: Int? = null,
        error: Throwable? = null
    ) {
        // Success stores only "success". On failure the response code takes precedence over the
        // exception, and a failure with neither leaves the previous entry in place.
        if (isSuccess) preferences.lastPurchaseTracking = "success" else {
            if (pianoResponseCode != null) {
                preferences.lastPurchaseTracking =
                    "error | pianoResponseCode=$pianoResponseCode"
            } else if (error != null) {
                preferences.lastPurchaseTracking =
                    "error | exception=" + error::class.java.simpleName + " | errorMessage=" + error.message
            }
        }
    }

}
