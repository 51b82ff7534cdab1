package ch.valneza.unity.piano.api

/**
 * The app's side of the OIDC login: its old C1 session, the forced-login setting and the login
 * and logout callbacks.
 */
interface PianoOIDCStateListener {
    fun getC1SessionId(): String?
    fun isForceOIDCActivated(): Boolean
    fun onUserMigrated()
    fun onLogin()
    fun onLogout(isForce: Boolean, email: String?)
}
