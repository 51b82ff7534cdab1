package ch.valneza.unitysdk.data.local.db.model

/**
 * One bookmarked story as the bookmarks list shows it. [timestamp] is when it was bookmarked.
 */
data class BookmarkItem(
    val id: String,
    val title: String?,
    val lead: String? = null,
    val imageUrl: String? = null,
    val categoryName: String? = null,
    val publishedDate: String? = null,
    val timestamp: Long = System.currentTimeMillis()
)
