package ch.valneza.unity.piano.data

import ch.valneza.unity.piano.model.entitlement.EntitlementRequestParameters
import ch.valneza.unity.piano.model.oidc.OIDCAuthRequestObject
import ch.valneza.unity.piano.model.oidc.OIDCRefreshToken

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The OIDC token and entitlement calls. Every URL comes from the remote config; an answer other
 * than 2xx throws retrofit2.HttpException. Entitlements come back as a JWT string.
 */
interface PianoService {
    @POST
    suspend fun authToken(@Url url: String, @Body request: OIDCAuthRequestObject): OIDCRefreshToken

    @GET
    suspend fun getC1EntitlementInfo(@Url url: String): String?

    @GET
    suspend fun getC1EntitlementInfoWithAuthToken(
        @Url entitlementUrl: String,
        @Header("Authorization") authToken: String
    ): String?

    @POST
    suspend fun getAnonymousInAppEntitlements(@Url url: String, @Body parameters: EntitlementRequestParameters): String?

    @POST
    suspend fun flushCache(@Url entitlementUrl: String): String?
}
