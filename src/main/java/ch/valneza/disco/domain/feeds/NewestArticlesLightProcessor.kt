/*
 * Resolves the "newsticker-light" stub. It loads the section's feed once through loadOnce and
 * caches its newest stories, already cut to COUNT. Each time the stub is filled, those stories are
 * wrapped in a head row and a button that opens the full newsticker.
 */
package ch.valneza.disco.domain.feeds

import app.disco.mapping.transformArticleTeaserToUI
import app.feed.elements.FeedDependencies
import app.feed.elements.FeedStubResolver
import ch.valneza.disco.R
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.DiscoNewsTickerLightModel
import ch.valneza.disco.model.NewstickerButtonItem
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.unity.domain.misc.string.StringProvider
import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unity.ui.feature.articles.domain.ArticleUseCase
import ch.valneza.unity.ui.feature.articles.domain.PaginationTransformer
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider

/**
 * Fills the custom section "newsticker-light" with the newest stories of the section's feed: the
 * short newsticker's head, its first [COUNT] stories and a button that opens the whole newsticker.
 */
class NewestArticlesLightProcessor(
    private val fbConfigValuesProvider: UnityFBConfigValuesProvider,
    private val feedDependencies: FeedDependencies,
    private val preferenceUtils: UnityPreferenceUtils,
    private val stringProvider: StringProvider,
    private val articleUseCase: ArticleUseCase
) : FeedStubResolver<List<ArticleTeaser>>() {

    override fun getFeedId(): String = "newsticker-light"

    override fun fetchData(elementId: String) {
        // The cut happens at load time, so 12 stories in the feed leave 5 in the cache. Every kept
        // story gets the newsticker cell type.
        loadOnce(elementId, sectionUrl(elementId, preferenceUtils.tenantId), articleUseCase::loadFeed) { content ->
            PaginationTransformer().transform(content).filterIsInstance<ArticleTeaser>().take(COUNT).onEach { it.cellType = "newsticker" }
        }
    }

    override fun createDiscoFeedElements(t: List<ArticleTeaser>): List<DiscoFeedItem> {
        // An empty feed yields no rows at all, not even the head or the button.
        if (t.isEmpty()) return emptyList()
        // The first registered section supplies the data for every stub.
        val section = sectionItems.values.firstOrNull()?.sectionModel
        // The button's category points at the section's raw feed URL, without the tenant filled
        // in.
        val newsticker = DomainCategoryItem(
            name = stringProvider.getString(R.string.NewstickerTitle), categoryId = "newsticker",
            feed = section?.url
        ).apply { sectionTitle = name }
        // The head's title is the section's identifier, or else the localized newsticker title.
        // With 5 stories there are 7 rows: the head, the stories, then the button.
        return listOf(DiscoNewsTickerLightModel(section?.identifier ?: newsticker.name)) +
            t.transformArticleTeaserToUI(feedDependencies) + NewstickerButtonItem(newsticker)
    }

    private companion object {
        const val COUNT = 5
    }
}
