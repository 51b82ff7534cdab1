package ch.valneza.disco.domain.feeds

import app.disco.mapping.transformArticleTeaserToUI
import app.feed.elements.FeedDependencies
import app.feed.elements.FeedStubResolver
import ch.valneza.disco.data.DiscoApiRepository
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.DiscoMostPopularHeader
import ch.valneza.disco.model.DiscoStubElement
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.domain.misc.string.StringProvider
import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unity.ui.feature.articles.domain.PaginationTransformer
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.repository.ArticleActivityRepository

/**
 * Fills the custom section "most-popular" with the most read stories of its feed, under a header
 * with the section's title that opens and closes the list: closed, it shows the first
 * [CLOSED_COUNT] stories. Stories read in this run of the app are shown as read.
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

    /** The rows the section was last filled with, the header first. */
    private var shownElements: List<DiscoFeedItem> = emptyList()

    override fun getFeedId(): String = "most-popular"

    override fun fetchData(elementId: String) {
        loadOnce(elementId, sectionUrl(elementId, unityDataConfig.tenantId), discoApiRepository::getFeed) { content ->
            PaginationTransformer().transform(content).filterIsInstance<ArticleTeaser>()
        }
    }

    override fun createDiscoFeedElements(t: List<ArticleTeaser>): List<DiscoFeedItem> {
        val isOpened = expandedStates[feedId] ?: false
        val teasers = (if (isOpened) t else t.take(CLOSED_COUNT)).onEach { teaser ->
            teaser.readAt = articleActivityRepository.readAt[teaser.id]
            teaser.cellType = feedId
        }
        val header = DiscoMostPopularHeader(feedId, isOpened, sectionItems.values.firstOrNull()?.sectionModel?.identifier)
        return (listOf(header) + teasers.transformArticleTeaserToUI(feedDependencies)).also { shownElements = it }
    }

    /**
     * Once the list was opened or closed (expandedStates), puts the stub back in place of the rows
     * shown for the other state, so that the section is filled again.
     */
    override fun restoreStubs(list: MutableList<DiscoFeedItem>) {
        val header = shownElements.firstOrNull() as? DiscoMostPopularHeader ?: return
        if (header.isOpened == (expandedStates[header.mostPopularType] ?: false)) return
        val index = list.indexOfFirst { it === header }
        if (index < 0) return
        shownElements.forEach { row -> if (index < list.size && list[index] === row) list.removeAt(index) }
        list.add(index, DiscoStubElement(header.mostPopularType))
    }

    private companion object {
        const val CLOSED_COUNT = 3
    }
}
