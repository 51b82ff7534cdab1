package ch.valneza.unity.sdk.model.domain

/**
 * A slider entry: a section with its own list of items, loaded from url.
 */
data class SectionContent(
    val _id: String? = null,
    val title: String? = null,
    val type: String? = null,
    val elements: List<FeedItem> = emptyList(),
    val url: String? = null
) : FeedItem()
