package ch.valneza.disco.domain.feeds

import app.disco.mapping.transformArticleTeaserToUI
import app.feed.elements.FeedDependencies
import app.feed.elements.FeedStubResolver
import ch.valneza.disco.data.DiscoApiRepository
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.DiscoMostPopularHeader
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.domain.misc.string.StringProvider
import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unity.ui.feature.articles.domain.PaginationTransformer
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.repository.ArticleActivityRepository

/**
 * Fills the custom section "most-popular" with the most read stories of its feed, under a header
 * that opens and closes the list: closed, it shows the first [CLOSED_COUNT] stories. Stories read
 * in this run of the app are shown as read.
 */
class MostReadFeedsItemsNetworkProcessor(
    private val discoApiRepository: DiscoApiRepository,
    private val firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
    private val paywallUtils: PaywallUtils,
    private val unityDataConfig: UnityDataConfig,
    private val feedDependencies: FeedDependencies,
    private val stringProvider: StringProvider,
    private val articleActivityRepository: ArticleActivityRepository
) : FeedStubResolver<List<ArticleTeaser>>() {

    /** Whether the list of a most-popular type is open; a type not in the map is closed. */
    val expandedStates: MutableMap<String, Boolean> = mutableMapOf()

    override fun getFeedId(): String = "most-popular"

    override fun fetchData(str: String) {
        loadOnce(str, sectionUrl(str, unityDataConfig.tenantId), discoApiRepository::getFeed) { content ->
            PaginationTransformer().transform(content).filterIsInstance<ArticleTeaser>()
        }
    }

    override fun createDiscoFeedElements(t: List<ArticleTeaser>): List<DiscoFeedItem> {
        val isOpened = expandedStates[feedId] ?: false
        val teasers = (if (isOpened) t else t.take(CLOSED_COUNT)).onEach { teaser ->
            teaser.readAt = articleActivityRepository.readAt[teaser.id]
        }
        return listOf(DiscoMostPopularHeader(feedId, isOpened)) + teasers.transformArticleTeaserToUI(feedDependencies)
    }

    private companion object {
        const val CLOSED_COUNT = 3
    }
}
