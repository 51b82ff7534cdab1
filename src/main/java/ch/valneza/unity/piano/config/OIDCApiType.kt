package ch.valneza.unity.piano.config

/**
 * The OIDC environment; names the login block of the OIDC remote config that is used.
 */
enum class OIDCApiType {
    staging, prod
}
