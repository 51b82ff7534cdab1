/*
 * Applies setCellsType to each incoming paged list and pairs the list with the second value of the
 * constructor's pair. The Listing half of that pair is left unused here.
 */
package app.ui.search.feed

import androidx.arch.core.util.Function
import androidx.paging.PagedList
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.ui.misc.extensions.model.setCellsType
import ch.valneza.unitysdk.data.repository.util.Listing

class CellsTypePairMapper(private val pair: Pair<Listing<FeedItem>, String>) : Function<PagedList<FeedItem>, Pair<PagedList<FeedItem>, String>> {

    override fun apply(pagedList: PagedList<FeedItem>) : Pair<PagedList<FeedItem>, String> {
        pagedList.setCellsType()
        return Pair(pagedList, pair.second)
    }
}
