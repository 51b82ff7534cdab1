package ch.valneza.unitysdk.data.repository

import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitysdk.data.model.CategoryListResponse
import ch.valneza.unitysdk.data.model.article.ContentData
import ch.valneza.unitysdk.data.remote.UnityApiService
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import ch.valneza.unitysdk.data.repository.util.Resource
import ch.valneza.unitysdk.data.repository.util.load
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDetailsDao
import ch.valneza.unitysdk.data.local.db.model.ArticleDetail
import ch.valneza.unitysdk.domain.ArticlesItemCacheProcessing
import ch.valneza.unitysdk.domain.cacheArticleDetailItems
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Categories, feeds and stories from the data API. Each flow emits loading, then the result or the
 * error (an HTTP error such as 404 included).
 */
class UnityRepository @JvmOverloads constructor(
    private val service: UnityApiService,
    private val configValuesProvider: UnityFBConfigValuesProvider,
    private val articlesItemCache: ArticlesItemCacheProcessing? = null,
    private val bookmarkDetailsDao: BookmarkDetailsDao? = null
) {

    /** The category sitemap; a {tenantID} left in url is filled in. */
    fun getCategoryItems(url: String, tenantId: String): Flow<Resource<CategoryListResponse>> =
        load { service.getCategories(url.replace("{tenantID}", tenantId)) }

    /** The items of a category's or a section's feed. */
    fun getFeed(url: String): Flow<Resource<ContentData>> = load { service.getFeed(url) }

    /**
     * The story from storyUrl, or else from the story URL of the config. Without autoFetch a story
     * in the story cache is taken from there; a fetched story is cached under categoryId. When the
     * fetch fails, the cached story, or else the bookmarked copy, stands in for it. This API's
     * story call takes neither forceHtmlParsing nor isIdentitySignedIn.
     */
    fun loadStory(
        storyId: String,
        storyUrl: String?,
        categoryId: String?,
        autoFetch: Boolean,
        forceHtmlParsing: Boolean,
        isIdentitySignedIn: Boolean?
    ): Flow<Resource<UnityArticle>> = flow {
        emit(Resource.loading(null))
        val cached = withContext(Dispatchers.IO) { articlesItemCache?.getArticleDetail(storyId)?.content }
        if (cached != null && !autoFetch) {
            emit(Resource.success(gson.fromJson(cached, UnityArticle::class.java)))
            return@flow
        }
        emit(
            try {
                val article = service.getStory(storyUrl ?: configValuesProvider.getStoryUrl(storyId))
                withContext(Dispatchers.IO) {
                    articlesItemCache?.cacheArticleDetailItems(categoryId, listOf(ArticleDetail(storyId, gson.toJson(article))), null)
                }
                Resource.success(article)
            } catch (e: Exception) {
                val kept = cached ?: withContext(Dispatchers.IO) { bookmarkDetailsDao?.getContent(storyId) }
                kept?.let { Resource.success(gson.fromJson(it, UnityArticle::class.java)) } ?: Resource.error(e, null)
            }
        )
    }

    private val gson = Gson()
}
