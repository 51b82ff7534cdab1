package ch.valneza.unity.push.data.remote.web.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The receiver manager's calls. Every URL comes whole from the push config, placeholders filled.
 */
interface PushApi {

    @GET
    fun performGet(@Url url: String): Call<ResponseBody>

    /** XML of the token's groups. */
    @GET
    suspend fun getSubscribedPushGroup(@Url url: String): ResponseBody?

    @GET
    suspend fun subscribeSingle(@Url url: String): ResponseBody

    /** Replaces the token's groups with these; answers the new list as XML. */
    @POST
    suspend fun subscribeToGroups(@Url url: String, @Body groups: List<String>): ResponseBody?

    @GET
    suspend fun switchLanguage(@Url url: String): ResponseBody
}
