/*
 * Retrofit endpoints that take their full address at call time through @Url: a GET for the menus
 * and a form-encoded POST for a sign-up.
 */
package ch.valneza.disco.data.api

import ch.valneza.disco.model.data.MenusResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface DiscoApiService {

    @GET
    suspend fun getMenus(@Url url: String): MenusResponse

    @FormUrlEncoded
    @POST
    suspend fun signUpNewsletter(@Url url: String, @Field("email") email: String?)
}
