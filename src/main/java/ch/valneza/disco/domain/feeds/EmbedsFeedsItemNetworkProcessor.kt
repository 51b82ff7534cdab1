package ch.valneza.disco.domain.feeds

import app.feed.elements.FeedStubResolver
import ch.valneza.disco.data.DiscoApiRepository
import ch.valneza.disco.model.DiscoExternalLinkTeaser
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.sdk.model.domain.ExternalLinkTeaser
import ch.valneza.unity.ui.feature.articles.domain.PaginationTransformer
import ch.valneza.unitysdk.data.local.assets.AssetsDataManager

/**
 * Fills the custom sections "embed…" with the embedded pages that the section's feed links to,
 * each shown through the app's iframe template.
 */
class EmbedsFeedsItemNetworkProcessor(
    private val discoApiRepository: DiscoApiRepository,
    private val assetsDataManager: AssetsDataManager,
    private val firebaseConfigValuesProvider: FirebaseConfigValuesProvider
) : FeedStubResolver<List<ExternalLinkTeaser>>() {

    override fun getFeedId(): String = "embed"

    override fun fetchData(str: String) {
        loadOnce(str, sectionItems[str]?.sectionModel?.url, discoApiRepository::getFeed) { content ->
            PaginationTransformer().transform(content).filterIsInstance<ExternalLinkTeaser>()
        }
    }

    override fun createDiscoFeedElements(t: List<ExternalLinkTeaser>): List<DiscoFeedItem> = t.map { link ->
        DiscoExternalLinkTeaser(link.copy(webTemplate = link.webTemplate ?: assetsDataManager.getValueFromCache(TEMPLATE)))
    }

    private companion object {
        const val TEMPLATE = "article_teaser_iframe_template.html"
    }
}
