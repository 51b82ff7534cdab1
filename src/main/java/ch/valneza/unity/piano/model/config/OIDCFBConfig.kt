/*
 * Holds OIDC config with redirect URIs and optional login settings for staging, prod and onelog.
 */
package ch.valneza.unity.piano.model.config

data class OIDCFBConfig(
    val loginRedirectUri: String? = null,
    val logoutRedirectUri: String? = null,
    val staging: OIDCLoginConfig? = null,
    val prod: OIDCLoginConfig? = null,
    val onelog: OIDCLoginConfig? = null
)
