package app.ui.search.feed

import androidx.arch.core.util.Function
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unitysdk.data.repository.util.Listing
import androidx.lifecycle.map

/** Starts the search for a query; the listing comes paired with its query. */
class SearchQueryMapper(private val viewModel: SearchViewModel) : Function<String, Pair<Listing<FeedItem>, String>> {
    override fun apply(query: String): Pair<Listing<FeedItem>, String> =
        viewModel.repository.search(viewModel.config.searchUrl, query, SearchViewModel.LOAD_ITEM_COUNTS) to query
}

/** The pages of a search's results, each teaser in the cell its layout names, paired with its query. */
object PagedResultSwitchMapper {
    fun apply(result: Pair<Listing<FeedItem>, String>) = result.first.pagedList.map(CellsTypePairMapper(result)::apply)
}

/** The loading state of a search, paired with its query. */
object NetworkStateMapper {
    fun apply(result: Pair<Listing<FeedItem>, String>) = result.first.networkState.map { it to result.second }
}
