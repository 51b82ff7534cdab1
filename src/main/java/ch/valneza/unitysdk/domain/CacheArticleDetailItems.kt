/*
 * Refreshes cached article details. For a known category, items lacking full content but carrying
 * an update stamp are checked for expiry, and the category's non-empty ids go to
 * deleteArticlesByIds. Entries past the age limit are then swept before new full-content details
 * are stamped and stored in memory and in the DAO.
 */
package ch.valneza.unitysdk.domain

import ch.valneza.unity.sdk.model.data.ArticleItem
import ch.valneza.unitysdk.data.local.db.model.ArticleDetail
import java.util.Date

suspend fun ArticlesItemCacheProcessing.cacheArticleDetailItems(
    categoryId: String?,
    detailsWithFullContent: List<ArticleDetail>?,
    categoryArticles: List<ArticleItem>?
) {
    if (categoryId != null && categoryArticles != null) {
        categoryArticles.forEach { item ->
            if (item.id.isNotEmpty() && !item.hasFullContent && !item.content?.updated.isNullOrEmpty()) {
                deleteArticleIfExpired(item.id, item.content?.updated)
            }
        }
        val categoryArticleIds = categoryArticles
            .filter { it.id.isNotEmpty() }
            .map { it.id }
        deleteArticlesByIds(categoryId, categoryArticleIds)
    }
    // ten minutes
    deleteArticlesOlderThan(Date().time - 600000L)
    if (detailsWithFullContent != null) {
        for (detail in detailsWithFullContent) {
            // Pruning runs first, so these freshly timestamped details are not removed by the age
            // sweep; categoryId may be null here.
            detail.timestamp = Date().time
            detail.categoryId = categoryId
            inMemoryArticleDetailsStorage.saveItem(detail)
        }
        articleDetailDao.insert(detailsWithFullContent)
    }
}
