/*
 * Holds session URL strings for login, loginOneLog, registration, logout and token refresh. Each
 * of them may be null.
 */
package ch.valneza.unity.piano.model.config

data class OIDCSession(
    val login: String?,
    val loginOneLog: String?,
    val registrationUrl: String?,
    val sessionLogout: String?,
    val tokenRefresh: String?,
)
