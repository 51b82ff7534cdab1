package ch.valneza.unitysdk.data.local.db.model

/**
 * One cached object: [value] is its JSON, stored under [key].
 */
data class CacheItem(val key: String, val value: String)
