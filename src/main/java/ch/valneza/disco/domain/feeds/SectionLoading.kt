package ch.valneza.disco.domain.feeds

import app.feed.elements.FeedStubResolver
import ch.valneza.unitysdk.data.repository.util.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Loads the data of the stub [id] once. While it loads, [id] is kept mapped to null (not cached),
 * so a second request does not start another load. A result is cached and reported through
 * updateListener; after an error the key is dropped, so the next request loads again. Without a
 * [url] there is nothing to load and the stub is filled from no data.
 */
internal fun <T, R> FeedStubResolver<T>.loadOnce(id: String, url: String?, load: (String) -> Flow<Resource<R>>, transform: (R?) -> T) {
    synchronized(cachedElements) {
        if (cachedElements.containsKey(id)) return
        cachedElements[id] = null
    }
    GlobalScope.launch(Dispatchers.IO) {
        val result = try {
            if (url == null) Resource.success(null) else load(url).first { it.status != Resource.Status.LOADING }
        } catch (e: Exception) {
            Resource.error(e, null)
        }
        synchronized(cachedElements) {
            if (result.status == Resource.Status.SUCCESS) cachedElements[id] = transform(result.data) else cachedElements.remove(id)
        }
        if (result.status == Resource.Status.SUCCESS) updateListener?.invoke(id)
    }
}

/** The feed URL of the custom section registered under [id], with its tenant filled in. */
internal fun FeedStubResolver<*>.sectionUrl(id: String, tenantId: Int): String? =
    sectionItems[id]?.sectionModel?.url?.replace("{tenantID}", tenantId.toString())
