package ch.valneza.unity.sdk.model.data

import java.io.Serializable

/**
 * One entry of a feed as the server sends it: a teaser, a section, a tag, an author, an embed…
 * (type, see ArticleItemType). linkedObject holds the author of an author feed.
 */
data class ArticleItem(
    val id: String,
    val type: String? = null,
    val subtype: String? = null,
    val layout: String? = null,
    val title: String? = null,
    val category: String? = null,
    val pointerCategoryID: String? = null,
    val identifier: String? = null,
    val customTypeIdentifier: String? = null,
    val feed: String? = null,
    val url: String? = null,
    val fullUrlPath: String? = null,
    val showTitle: String? = null,
    val hasFullContent: Boolean = false,
    val transformTime: String? = null,
    val icon: ArticleIcon? = null,
    val clientdata: ClientData? = null,
    val content: ArticleContent? = null,
    val linkedObject: AuthorCategory? = null
) : Serializable
