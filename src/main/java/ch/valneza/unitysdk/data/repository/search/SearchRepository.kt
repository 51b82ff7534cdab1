/*
 * Builds a LiveData paged list of search hits. It is backed by a page-keyed source that calls the
 * search endpoint synchronously on the network executor. Each page's key is the offset of its
 * first hit. Loading stops at an empty page or once the offsets reach the total. networkState and
 * searchTotalHits are posted from the fetch thread.
 */
package ch.valneza.unitysdk.data.repository.search

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import ch.valneza.unity.sdk.model.data.NetworkState
import ch.valneza.unity.sdk.model.data.toArticleTeaser
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unitysdk.data.remote.UnityApiService
import ch.valneza.unitysdk.data.repository.util.Listing
import ch.valneza.unitysdk.misc.executors.AppExecutors
import retrofit2.HttpException

/**
 * Paged search. Pages are keyed by the offset of their first hit and fetched on the network
 * executor; each page updates the total hits.
 */
class SearchRepository(
    private val service: UnityApiService,
    private val searchTotalHits: SearchTotalHits,
    private val appExecutors: AppExecutors
) {

    fun search(url: String, query: String, pageSize: Int): Listing<FeedItem> {
        // Every source the factory creates shares this one networkState, so a source made after
        // invalidation reports to the same LiveData.
        val networkState = MutableLiveData<NetworkState>()
        val factory = object : DataSource.Factory<Int, FeedItem>() {
            override fun create(): DataSource<Int, FeedItem> = SearchDataSource(url, query, networkState)
        }
        // execute() blocks, so fetches run on networkIO and results are posted, not set.
        val pagedList = LivePagedListBuilder(factory, pageSize).setFetchExecutor(appExecutors.networkIO).build()
        return Listing(pagedList, networkState)
    }

    private inner class SearchDataSource(
        private val url: String,
        private val query: String,
        private val networkState: MutableLiveData<NetworkState>
    ) : PageKeyedDataSource<Int, FeedItem>() {

        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, FeedItem>) {
            load(0, params.requestedLoadSize) { items, next -> callback.onResult(items, null, next) }
        }

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, FeedItem>) {
            load(params.key, params.requestedLoadSize) { items, next -> callback.onResult(items, next) }
        }

        /**
         * The first page starts at offset 0, so nothing comes before it.
         */
        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, FeedItem>) {}

        /** A failed page stays unloaded and its error goes to networkState. */
        private fun load(offset: Int, limit: Int, onResult: (List<FeedItem>, Int?) -> Unit) {
            networkState.postValue(NetworkState.LOADING)
            try {
                val response = service.search(url, query, offset, limit).execute()
                if (!response.isSuccessful) throw HttpException(response)
                val result = response.body()
                val items = result?.elements.orEmpty().map { it.toArticleTeaser() }
                // For example, offset 20 with 10 items gives next 30. If totalHits is 30, the next
                // key is null and paging ends.
                val next = offset + items.size
                searchTotalHits.totalHits.postValue(result?.totalHits ?: 0)
                onResult(items, if (items.isNotEmpty() && next < (result?.totalHits ?: 0)) next else null)
                networkState.postValue(NetworkState.LOADED)
            } catch (e: Exception) {
                networkState.postValue(NetworkState.error(e.message))
            }
        }
    }
}
