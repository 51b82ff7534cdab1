package ch.valneza.unity.sdk.model.domain

import ch.valneza.unity.sdk.model.data.ArticleIcon

/**
 * A section shown as one widget holding its items.
 */
data class SectionWidgetContent(
    val id: String? = null,
    val identifier: String? = null,
    val type: String? = null,
    val customTypeIdentifier: String? = null,
    val items: List<FeedItem>? = null,
    val headerIcon: ArticleIcon? = null,
    val _layoutIdentifier: Int? = 0,
    val sortID: String? = null,
    val subtype: String? = null
) : FeedItem()
