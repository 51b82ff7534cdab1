/*
 * Callbacks for the OIDC login and logout transitions.
 */
package ch.valneza.unity.piano.domain.oidc

interface OIDCLoginStateListener {
    fun onOIDCLogin()
    fun onOIDCLogout()
}
