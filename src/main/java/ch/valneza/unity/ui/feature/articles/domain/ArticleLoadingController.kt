package ch.valneza.unity.ui.feature.articles.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.valneza.unity.domain.usecases.app.DeviceConfiguration
import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.ui.feature.articles.model.ArticleFeed
import ch.valneza.unity.ui.feature.articles.model.ArticlesLoadingParameters
import ch.valneza.unity.ui.misc.extensions.model.getImageVariantKey
import ch.valneza.unitysdk.data.model.CategoryItem
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import ch.valneza.unitysdk.data.repository.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Loads the feed of the category a feed screen shows and keeps the last one loaded. The screen
 * loads again whenever [getCategoryItemData] emits (see [refresh]).
 */
class ArticleLoadingController(
    private val paginationTransformer: PaginationTransformer,
    private val articleUseCase: ArticleUseCase,
    private val fbConfigValuesProvider: UnityFBConfigValuesProvider,
    private val deviceConfiguration: DeviceConfiguration
) {

    private val categoryItemData = MutableLiveData<ArticlesLoadingParameters>()
    private var parameters: ArticlesLoadingParameters? = null
    private var articleFeed: ArticleFeed? = null
    private var firstPage: List<FeedItem>? = null

    fun getCategoryItemData(): LiveData<ArticlesLoadingParameters> = categoryItemData

    fun getCategoryItem(): CategoryItem? = parameters?.categoryItem

    fun getArticleFeed(): ArticleFeed? = articleFeed

    /** The rows of the feed's first page; further pages go after them. */
    fun getFirstPage(): List<FeedItem>? = firstPage

    /**
     * The category's feed as rows. The feed already loaded for the same URL is given again without
     * a request when [isShouldFetch] is false or the device is offline.
     */
    fun loadArticles(
        isOnline: Boolean,
        isShouldFetch: Boolean,
        parameters: ArticlesLoadingParameters
    ): Flow<Resource<List<FeedItem>?>> {
        this.parameters = parameters
        val url = parameters.categoryItem.feed
            ?: return flowOf(Resource.error(IllegalArgumentException("category without feed"), null))
        val loaded = firstPage
        if (loaded != null && articleFeed?.url == url && (!isShouldFetch || !isOnline)) {
            return flowOf(Resource.success(loaded))
        }
        return articleUseCase.loadFeed(url).map { resource ->
            if (resource.status == Resource.Status.SUCCESS) {
                articleFeed = ArticleFeed(url, resource.data)
                firstPage = paginationTransformer.transform(resource.data).onEach(::setImageKey)
            }
            Resource(resource.status, if (resource.status == Resource.Status.SUCCESS) firstPage else null, resource.error)
        }
    }

    /** Loads the current category again. */
    fun refresh() {
        parameters?.let { categoryItemData.value = it.copy(loadingJob = null) }
    }

    /** Loads again when [force] is set or the last load failed; true when a load was started. */
    fun reloadFeedIfNeed(force: Boolean): Boolean {
        if (parameters == null || (!force && articleFeed != null)) return false
        refresh()
        return true
    }

    private fun setImageKey(item: FeedItem) {
        if (item is ArticleTeaser) {
            item.imageKey = fbConfigValuesProvider.getUnityImageSizes().getImageVariantKey(deviceConfiguration.isTablet)
        }
    }
}
