/*
 * Pairs a refresh token, empty by default, with an optional nested token response.
 */
package ch.brivetro.auth.data

import kotlinx.serialization.Serializable

@Serializable
internal data class LegacyAuthState(
    val refreshToken: String = "",
    val mLastTokenResponse: LastTokenResponse? = null
)
