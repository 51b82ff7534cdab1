package ch.valneza.unitysdk.data.repository.search

import androidx.lifecycle.MutableLiveData

/**
 * The number of hits of the latest search.
 */
class SearchTotalHits {
    val totalHits = MutableLiveData<Int>()
}
