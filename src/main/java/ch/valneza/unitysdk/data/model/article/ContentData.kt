package ch.valneza.unitysdk.data.model.article

import ch.valneza.unity.sdk.model.data.ArticleItem
import ch.valneza.unity.sdk.model.data.AuthorsContainer

/**
 * A feed (of a category or a section): its items in order, and the author of an author feed.
 */
data class ContentData(
    val elements: List<ArticleItem>? = null,
    val author: AuthorsContainer? = null
)
