package ch.valneza.unitysdk.data.repository

import java.util.concurrent.ConcurrentHashMap

/**
 * The stories read while the app runs, with the time each was last opened.
 */
class ArticleActivityRepository {

    val readAt: MutableMap<String, Long> = ConcurrentHashMap()

    fun onArticleRead(id: String) {
        readAt[id] = System.currentTimeMillis()
    }
}
