package ch.valneza.disco.data.api

import ch.valneza.disco.model.data.MenusResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface DiscoApiService {

    @GET
    suspend fun getMenus(@Url url: String): MenusResponse

    @POST
    suspend fun signUpNewsletter(@Url url: String)
}
