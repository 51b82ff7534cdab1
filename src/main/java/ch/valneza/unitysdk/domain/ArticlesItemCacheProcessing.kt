/*
 * Keeps story details in two tiers, an in-memory map in front of the article DAO. Reads try memory
 * and then the database. Every delete applies the same condition to memory first and then to the
 * database, so both tiers drop the same stories.
 */
package ch.valneza.unitysdk.domain

import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.local.db.dao.ArticleDetailDao
import ch.valneza.unitysdk.data.local.db.model.ArticleDetail

/**
 * The story cache: memory first, then the database. cacheArticleDetailItems fills and prunes it.
 */
class ArticlesItemCacheProcessing(
    val articleDetailDao: ArticleDetailDao,
    private val objectToStringConverter: ObjectToStringConverter
) {

    /**
     * All reads and deletes here share this map. Deletes clear it together with the database, so
     * getArticleDetail cannot return a removed story from memory.
     */
    val inMemoryArticleDetailsStorage = InMemoryArticleDetailsStorage()

    /**
     * A database hit is not copied into memory, so each memory miss queries the DAO again.
     */
    fun getArticleDetail(id: String): ArticleDetail? =
        inMemoryArticleDetailsStorage.getItem(id) ?: articleDetailDao.getArticleDetail(id)

    /**
     * Drops the cached story when the feed reports another update time than the cached one.
     */
    suspend fun deleteArticleIfExpired(id: String, updated: String?) {
        // Returns early when nothing is cached, content is null, or the decoded JSON has no
        // meta.updated, so such entries are never dropped here.
        val cachedUpdated = getArticleDetail(id)?.content
            ?.let { objectToStringConverter.fromString(it, UnityArticle::class.java) }
            ?.content?.meta?.updated ?: return
        // A null updated from the feed also differs: cached "10:00" against null deletes the
        // story.
        if (cachedUpdated != updated) {
            inMemoryArticleDetailsStorage.removeItems { it.id == id }
            articleDetailDao.delete(id)
        }
    }

    suspend fun deleteArticlesByIds(categoryId: String, ids: List<String>) {
        // Only matching ids within categoryId go; the same id under another category stays.
        inMemoryArticleDetailsStorage.removeItems { it.categoryId == categoryId && it.id in ids }
        articleDetailDao.deleteByIds(categoryId, ids)
    }

    suspend fun deleteArticlesOlderThan(time: Long) {
        // The comparison is strict: an entry whose timestamp equals time is kept.
        inMemoryArticleDetailsStorage.removeItems { it.timestamp < time }
        articleDetailDao.deleteOlderThan(time)
    }
}
