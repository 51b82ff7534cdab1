package ch.brivetro.auth.domain.entity

/**
 * The user's OIDC id token and the claims read from it.
 */
data class IdentityToken(
    val value: String,
    val properties: Properties? = null
) {
    data class Properties(val brivetroId: String? = null)
}
