package ch.valneza.unitysdk.data.remote

import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitysdk.data.model.CategoryListResponse
import ch.valneza.unitysdk.data.model.SearchResult
import ch.valneza.unitysdk.data.model.article.ContentData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The data API. Every URL comes from remote config or from the data the API sent before.
 */
interface UnityApiService {

    @GET
    suspend fun getCategories(@Url url: String): CategoryListResponse

    /** The feed of a category or a section. */
    @GET
    suspend fun getFeed(@Url url: String): ContentData

    /** A story, or a standalone slideshow page. */
    @GET
    suspend fun getStory(@Url url: String): UnityArticle

    @GET
    fun search(
        @Url url: String,
        @Query("q") query: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<SearchResult>
}
