/*
 * Builds the search pipeline as chained LiveData. Each value set on queryLiveData is mapped
 * through SearchQueryMapper into a Listing paired with a string. Two switchMaps then derive the
 * paged results and the network state from that pair. The transformations only run while something
 * observes them.
 */
package app.ui.search.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import app.paywall.di.LoggedInStateSync
import ch.valneza.unity.sdk.model.data.NetworkState
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.testing.OpenForTesting
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import ch.valneza.unitysdk.data.repository.search.SearchRepository
import ch.valneza.unitysdk.data.repository.util.Listing

@OpenForTesting
class SearchViewModel constructor(
    val repository: SearchRepository,
    val unityPreferenceUtils: UnityPreferenceUtils,
    val config: UnityFBConfigValuesProvider,
    val discoTdaTracker: LoggedInStateSync
) {

    val queryLiveData = MutableLiveData<String>()

    val repoResult: LiveData<Pair<Listing<FeedItem>, String>> = queryLiveData.map(SearchQueryMapper(this)::apply)

    /**
     * switchMap drops the previous listing's source, so pages from an earlier query stop reaching
     * observers once a new one arrives.
     */
    val pagedListResult: LiveData<Pair<PagedList<FeedItem>, String>> = repoResult.switchMap(PagedResultSwitchMapper::apply)

    val networkStateResult: LiveData<Pair<NetworkState, String>> = repoResult.switchMap(NetworkStateMapper::apply)


    companion object {
        val LOAD_ITEM_COUNTS = 20
    }
}
