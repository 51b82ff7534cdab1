/*
 * Declares the paywall calls as Retrofit suspend functions. Each is a form-encoded POST whose
 * @Field names become the form keys, and each returns the parsed body. They must be called from a
 * coroutine.
 */
package ch.valneza.unity.paywall.data

import ch.valneza.unity.paywall.model.TrackResult
import ch.valneza.unity.paywall.model.paywall.PaywallUser

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The paywall backend of the C1 login (relative to the app's API base URL). An answer other than
 * 2xx throws retrofit2.HttpException.
 */
interface PaywallService {
    @FormUrlEncoded
    @POST("paywall/device")
    suspend fun trackDevice(@Field("serviceId") serviceId: String, @Field("trackingId") trackingId: String): TrackResult

    @FormUrlEncoded
    @POST("paywall/session")
    suspend fun validateSession(@Field("serviceId") serviceId: String, @Field("sessionId") sessionId: String): PaywallUser

    @FormUrlEncoded
    @POST("paywall/track")
    suspend fun track(
        @Field("serviceId") serviceId: String,
        @Field("trackingId") trackingId: String,
        @Field("sessionId") sessionId: String?,
        @Field("url") url: String,
        @Field("articleId") articleId: String,
        @Field("categoryId") categoryId: String,
        @Field("event") event: String
    ): TrackResult

    /**
     * Unlike the other calls, this one sends no serviceId. A null purchaseTime is omitted from the
     * form, and isDayPass is sent as true or false.
     */
    @FormUrlEncoded
    @POST("paywall/purchase")
    suspend fun trackPurchase(
        @Field("userId") userId: String,
        @Field("productId") productId: String,
        @Field("purchaseTime") purchaseTime: Long?,
        @Field("isDayPass") isDayPass: Boolean
    ): TrackResult
}
