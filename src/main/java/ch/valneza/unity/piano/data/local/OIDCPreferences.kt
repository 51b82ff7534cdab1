/*
 * Keeps OIDC session data (refresh token, the raw refresh-token response, entitlement, last user
 * email and a migration flag) in one named preference store. It reads and writes through the
 * helpers inherited from BasePreferences. Each property access goes straight to those helpers; no
 * value is cached in this class.
 */
package ch.valneza.unity.piano.data.local

import android.content.Context

class OIDCPreferences(context: Context): BasePreferences(context) {
    companion object {
        const val OIDC_PREFS = "OIDCPrefs"
        const val OIDC_ID_TOKEN = "oidc_id_token"
        const val OIDC_REFRESH_TOKEN = "oidc_refresh_token"
        const val OIDC_REFRESH_TOKEN_RESPONSE = "oidc_refresh_token_response"
        const val LAST_USER_EMAIL = "last_user_email"
        const val ENTITLEMENT = "piano_entitlement"
        const val C1_USER_MIGRATED = "c1_user_migrated"
    }

    /**
     * BasePreferences receives the store name from here, so these keys stay apart from the keys of
     * PianoEventsPreferences.
     */
    override val prefsName: String
        get() = OIDC_PREFS

    var entitlement: String
        get() = getStringValue(ENTITLEMENT)
        set(value) = setStringValue(ENTITLEMENT, value)

    var lastUserEmail: String
        get() = getStringValue(LAST_USER_EMAIL, "")
        set(value) = setStringValue(LAST_USER_EMAIL, value)

    var refreshToken: String
        set(value) = setStringValue(OIDC_REFRESH_TOKEN, value)
        get() = getStringValue(OIDC_REFRESH_TOKEN)

    var refreshTokenResponse: String
        set(value) = setStringValue(OIDC_REFRESH_TOKEN_RESPONSE, value)
        get() = getStringValue(OIDC_REFRESH_TOKEN_RESPONSE)

    /**
     * This passes false as the fallback, so a store that never recorded migration reads as not
     * migrated.
     */
    var isC1UserMigrated: Boolean
        get() = getBooleanValue(C1_USER_MIGRATED, false)
        set(value) = setBooleanValue(C1_USER_MIGRATED, value)
}
