package ch.valneza.unitysdk.data.remote

import ch.valneza.unity.sdk.model.data.UnityArticle
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The server side of the old bookmarks, read once to move them into the database on the device.
 */
interface BookmarkService {

    /**
     * The ids of the stories bookmarked under the old scheme.
     */
    @GET
    suspend fun getBookmarkIds(@Url url: String): List<String>

    /**
     * One of those stories, so that its bookmark shows it as any other does.
     */
    @GET
    suspend fun getStory(@Url url: String): UnityArticle
}
