package ch.valneza.unitysdk.data.repository.util

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import ch.valneza.unity.sdk.model.data.NetworkState

/**
 * A paged list and the state of its loading.
 */
data class Listing<T>(
    val pagedList: LiveData<PagedList<T>>,
    val networkState: LiveData<NetworkState>
)
