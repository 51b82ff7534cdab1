package app.ui.search.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.PagedList
import app.paywall.di.AnalyticsTracker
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
    val dscoTdaTracker: AnalyticsTracker
) {

    val queryLiveData = MutableLiveData<String>()

    /**
     * Each new query is mapped to a listing paired with that query. The two results below follow
     * the latest listing.
     */
    val repoResult: LiveData<Pair<Listing<FeedItem>, String>> = Transformations.map(queryLiveData, SearchQueryMapper(this))

    /**
     * switchMap drops the previous listing's source, so pages from an older query stop arriving
     * once a new query is set.
     */
    val pagedListResult: LiveData<Pair<PagedList<FeedItem>, String>> = Transformations.switchMap(repoResult, PagedResultSwitchMapper)

    val networkStateResult: LiveData<Pair<NetworkState, String>> = Transformations.switchMap(repoResult, NetworkStateMapper)


    companion object {
        val LOAD_ITEM_COUNTS = 20
    }
}
