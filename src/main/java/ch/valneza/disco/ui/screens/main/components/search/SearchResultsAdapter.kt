package ch.valneza.disco.ui.screens.main.components.search

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.disco.factory.SearchHighlighter
import app.ui.feed.adapter.DiscoFeedAdapter
import app.ui.feed.adapter.delegates.Type1020Delegate
import ch.valneza.disco.R
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.unity.sdk.model.domain.FeedItem

/**
 * The rows of the search results, page by page as the paged list loads them: each result drawn
 * as the feed draws a teaser ([format] makes its row), its title with the query highlighted. A tap
 * goes to [clickListener].
 */
class SearchResultsAdapter(
    activity: Activity,
    private val format: (FeedItem) -> DiscoFeedItem?,
    clickListener: (DiscoFeedItem) -> Unit
) : PagedListAdapter<FeedItem, RecyclerView.ViewHolder>(DiscoFeedAdapter.feedItemDiffCallback) {

    private val rows = Type1020Delegate(activity, clickListener)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = rows.createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A row not loaded yet stays as it is.
        val row = getItem(position)?.let(format) ?: return
        rows.onBindViewHolder(listOf(row), 0, holder, emptyList())
        if (row is UIArticleTeaserModel) {
            SearchHighlighter.highlightSearchText(holder.itemView.findViewById<TextView>(R.id.teaserTitleTextView), row.highlight, row.title)
        }
    }
}
