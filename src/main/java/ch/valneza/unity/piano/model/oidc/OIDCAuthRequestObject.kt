package ch.valneza.unity.piano.model.oidc

import com.google.gson.annotations.SerializedName

/**
 * The body of a token call: a login code, a refresh token or a C1 session to exchange. Null fields
 * are left out.
 */
data class OIDCAuthRequestObject(
    @SerializedName("grant_type") val grantType: String,
    @SerializedName("source_client") val sourceClient: String,
    @SerializedName("c1_token") val c1Token: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("code_verifier") val codeVerifier: String? = null,
    @SerializedName("redirect_uri") val redirectUri: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null
)
