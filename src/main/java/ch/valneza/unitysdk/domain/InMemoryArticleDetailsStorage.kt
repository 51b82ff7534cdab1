package ch.valneza.unitysdk.domain

import ch.valneza.unitysdk.data.local.db.model.ArticleDetail
import java.util.concurrent.ConcurrentHashMap

/**
 * The cached stories of this run, by id, in front of the database.
 */
class InMemoryArticleDetailsStorage {

    private val items = ConcurrentHashMap<String, ArticleDetail>()

    fun saveItem(detail: ArticleDetail) {
        items[detail.id] = detail
    }

    fun getItem(id: String): ArticleDetail? = items[id]

    fun removeItems(predicate: (ArticleDetail) -> Boolean) {
        items.values.removeIf(predicate)
    }
}
