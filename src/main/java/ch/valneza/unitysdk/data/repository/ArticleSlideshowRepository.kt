package ch.valneza.unitysdk.data.repository

import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitysdk.data.remote.UnityApiService
import ch.valneza.unitysdk.data.repository.util.Resource

class ArticleSlideshowRepository(private val service: UnityApiService) {

    /** A page of a standalone slideshow: its slides and the URL of the next page. */
    suspend fun getStandaloneSlideshow(url: String): Resource<UnityArticle> = try {
        Resource.success(service.getStory(url))
    } catch (e: Exception) {
        Resource.error(e, null)
    }
}
