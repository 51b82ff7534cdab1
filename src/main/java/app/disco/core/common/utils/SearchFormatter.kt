package app.disco.core.common.utils

import android.content.res.Resources
import app.disco.mapping.transformArticleTeaserToSingleUIModel
import app.feed.elements.FeedDependencies
import ch.valneza.disco.R
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unity.sdk.model.domain.FeedItem

/**
 * Formats search results for the main screen's search; the search component is given one. The
 * search text itself is highlighted by app.disco.factory.SearchHighlighter.
 */
class SearchFormatter {

    /** A result as the feed shows its teaser, carrying the query to highlight; null for what is no teaser. */
    fun formatResult(item: FeedItem, query: String, feedDependencies: FeedDependencies): DiscoFeedItem? =
        (item as? ArticleTeaser)?.transformArticleTeaserToSingleUIModel(feedDependencies, query)

    /** The number of hits of a search; none has a text of its own. */
    fun formatTotalHits(resources: Resources, totalHits: Int): String =
        if (totalHits == 0) resources.getString(R.string.SearchNoResults)
        else resources.getQuantityString(R.plurals.SearchTotalHits, totalHits, totalHits)
}
