package ch.valneza.unity.piano.model.oidc

import com.google.gson.annotations.SerializedName

/**
 * The answer of a token call: the id token (a JWT with the user's data) and the refresh token.
 */
data class OIDCRefreshToken(
    @SerializedName("id_token") val idToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null
)
