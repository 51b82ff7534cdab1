package ch.valneza.unitysdk.data.model.article

import ch.valneza.unity.sdk.model.data.ArticleItem
import ch.valneza.unity.sdk.model.data.AuthorsContainer

/**
 * A feed (of a category or a section): its items in order, the author of an author feed, and the
 * URL of the feed's next page when there is one.
 */
data class ContentData(
    val elements: List<ArticleItem>? = null,
    val author: AuthorsContainer? = null,
    val nextpage: String? = null
)
