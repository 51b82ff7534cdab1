package ch.valneza.unitysdk.data.local.db.wrapper

import ch.valneza.unitysdk.data.local.db.model.CacheItem

import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts each emitted [CacheItem] back into its stored object and passes it downstream.
 */
internal class CachedObjectFlowMapCollector<J>(
    private val upstream: FlowCollector<J>,
    private val wrapper: CacheDaoWrapper
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value that is not a CacheItem fails here with a ClassCastException.
        val cacheItem = value as CacheItem

        // Requires objectToStringConverter to be set; the cast to J is unchecked, so a wrong type
        // fails downstream.
        val converted = wrapper.objectToStringConverter!!.fromString(cacheItem.value) as J
        upstream.emit(converted)
    }
}
