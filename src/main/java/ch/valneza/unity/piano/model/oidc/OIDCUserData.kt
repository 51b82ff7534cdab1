package ch.valneza.unity.piano.model.oidc

/**
 * The claims of the id token; exp is its expiry in epoch seconds.
 */
data class OIDCUserData(
    val brivetroId: String? = null,
    val c1UserId: String? = null,
    val email: String? = null,
    val exp: Long = 0
)
