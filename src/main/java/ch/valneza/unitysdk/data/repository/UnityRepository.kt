package ch.valneza.unitysdk.data.repository

import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitysdk.data.model.CategoryListResponse
import ch.valneza.unitysdk.data.model.article.ContentData
import ch.valneza.unitysdk.data.remote.UnityApiService
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import ch.valneza.unitysdk.data.repository.util.Resource
import ch.valneza.unitysdk.data.repository.util.load
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Categories, feeds and stories from the data API. Each flow emits loading, then the result or the
 * error (an HTTP error such as 404 included).
 */
class UnityRepository(
    private val service: UnityApiService,
    private val configValuesProvider: UnityFBConfigValuesProvider
) {

    /** The category sitemap; a {tenantID} left in url is filled in. */
    fun getCategoryItems(url: String, tenantId: String): Flow<Resource<CategoryListResponse>> =
        load { service.getCategories(url.replace("{tenantID}", tenantId)) }

    /** The items of a category's or a section's feed. */
    fun getFeed(url: String): Flow<Resource<ContentData>> = load { service.getFeed(url) }

    /**
     * The story from storyUrl, or else from the story URL of the config. Nothing is cached, so every
     * call fetches, whatever autoFetch says; the other arguments are not sent.
     */
    fun loadStory(
        storyId: String,
        storyUrl: String?,
        categoryId: String?,
        autoFetch: Boolean,
        forceHtmlParsing: Boolean,
        isIdentitySignedIn: Boolean?
    ): Flow<Resource<UnityArticle>> =
        load { service.getStory(storyUrl ?: configValuesProvider.getStoryUrl(storyId)) }
}
