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
 * Loads the feed of the category a feed screen shows, page by page, and keeps what it loaded. The
 * screen loads again whenever [getCategoryItemData] emits: [refresh] starts over at the first page,
 * [loadNextPage] adds the page that the last one names (its "nextpage").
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
    private var loaded: List<FeedItem>? = null
    private var nextPageUrl: String? = null
    private var pageToLoad: String? = null
    private var isFirstPageFailed = false

    fun getCategoryItemData(): LiveData<ArticlesLoadingParameters> = categoryItemData

    fun getCategoryItem(): CategoryItem? = parameters?.categoryItem

    fun getArticleFeed(): ArticleFeed? = articleFeed

    /** The rows of the feed's first page; further pages go after them. */
    fun getFirstPage(): List<FeedItem>? = firstPage

    /**
     * The category's feed as rows: all pages loaded so far. The rows already loaded for the same
     * URL are given again without a request when [isShouldFetch] is false or the device is
     * offline; a page asked for by [loadNextPage] is loaded and added to them.
     */
    fun loadArticles(
        isOnline: Boolean,
        isShouldFetch: Boolean,
        parameters: ArticlesLoadingParameters
    ): Flow<Resource<List<FeedItem>?>> {
        this.parameters = parameters
        val url = parameters.categoryItem.feed
            ?: return flowOf(Resource.error(IllegalArgumentException("category without feed"), null))
        val page = pageToLoad.also { pageToLoad = null }
        val shown = loaded?.takeIf { articleFeed?.url == url }
        if (shown != null && (!isShouldFetch || !isOnline)) {
            if (page != null) nextPageUrl = page
            return flowOf(Resource.success(shown))
        }
        val isNextPage = shown != null && page != null
        return articleUseCase.loadFeed(if (isNextPage) page!! else url).map { resource ->
            if (resource.status == Resource.Status.SUCCESS) {
                val rows = paginationTransformer.transform(resource.data).onEach(::setImageKey)
                if (isNextPage) {
                    loaded = shown!! + rows
                } else {
                    articleFeed = ArticleFeed(url, resource.data)
                    firstPage = rows
                    loaded = rows
                    isFirstPageFailed = false
                }
                nextPageUrl = resource.data?.nextpage
            } else if (resource.status == Resource.Status.ERROR) {
                if (isNextPage) nextPageUrl = page else isFirstPageFailed = true
            }
            // While a page loads and after an error, the rows shown so far stay.
            Resource(resource.status, if (resource.status == Resource.Status.SUCCESS) loaded else shown, resource.error)
        }
    }

    /** Loads the current category again, from its first page. */
    fun refresh() {
        pageToLoad = null
        parameters?.let { categoryItemData.value = it.copy(loadingJob = null) }
    }

    /** Loads the next page of the current feed, unless there is none or it is already asked for. */
    fun loadNextPage() {
        val next = nextPageUrl ?: return
        nextPageUrl = null
        pageToLoad = next
        parameters?.let { categoryItemData.value = it.copy(loadingJob = null) }
    }

    /** Loads again when [force] is set or the last load failed; true when a load was started. */
    fun reloadFeedIfNeed(force: Boolean): Boolean {
        if (parameters == null || (!force && articleFeed != null && !isFirstPageFailed)) return false
        refresh()
        return true
    }

    private fun setImageKey(item: FeedItem) {
        if (item is ArticleTeaser) {
            item.imageKey = fbConfigValuesProvider.getUnityImageSizes().getImageVariantKey(deviceConfiguration.isTablet)
        }
    }
}
