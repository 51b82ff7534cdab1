/*
 * Resolves the "embed" stubs of a feed. On the first request, loadOnce loads the section's feed in
 * the background and keeps only its EMBED elements. Each element becomes a teaser whose page
 * renders with the cached iframe template. The cached list is then handed back as the feed's rows.
 */
package ch.valneza.disco.domain.feeds

import app.feed.elements.FeedStubResolver
import ch.valneza.disco.data.DiscoApiRepository
import ch.valneza.disco.model.DiscoEmbedTeaser
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.sdk.model.data.ArticleItemType
import ch.valneza.unity.sdk.model.data.toExternalLinkTeaser
import ch.valneza.unitysdk.data.local.assets.AssetsDataManager

/**
 * Fills the custom sections "embed…" with the embeds of the section's feed: each its title and
 * lead over its embedded page, shown through the app's iframe template.
 */
class EmbedsFeedsItemNetworkProcessor(
    private val discoApiRepository: DiscoApiRepository,
    private val assetsDataManager: AssetsDataManager,
    private val firebaseConfigValuesProvider: FirebaseConfigValuesProvider
) : FeedStubResolver<List<DiscoEmbedTeaser>>() {

    override fun getFeedId(): String = "embed"

    override fun fetchData(elementId: String) {
        // The section's URL is used as it stands, without the tenant filled in. No URL, or no
        // content, ends in an empty list.
        loadOnce(elementId, sectionItems[elementId]?.sectionModel?.url, discoApiRepository::getFeed) { content ->
            content?.elements.orEmpty().filter { it.type == ArticleItemType.EMBED }.map { item ->
                val page = item.toExternalLinkTeaser().copy(webTemplate = assetsDataManager.getValueFromCache(TEMPLATE))
                // The title prefers the embedded content's title over the item's own. The lead
                // comes only from the content.
                DiscoEmbedTeaser(page, item.content?.title ?: item.title, item.content?.lead, null, null, null, null)
            }
        }
    }

    /**
     * The teasers are already feed items, so the list goes out unchanged.
     */
    override fun createDiscoFeedElements(t: List<DiscoEmbedTeaser>): List<DiscoFeedItem> = t

    private companion object {
        /**
         * The asset name under which the template is read from the cache.
         */
        const val TEMPLATE = "article_teaser_iframe_template.html"
    }
}
