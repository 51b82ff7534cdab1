package ch.valneza.unitysdk.data.local.db.model

/**
 * A story kept in the article cache: [content] is its JSON, [timestamp] when it was stored and
 * [categoryId] the category it was loaded with.
 */
data class ArticleDetail(
    val id: String,
    val content: String?,
    var categoryId: String? = null,
    var timestamp: Long = 0
)
