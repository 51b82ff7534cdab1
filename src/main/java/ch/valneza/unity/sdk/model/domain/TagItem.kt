package ch.valneza.unity.sdk.model.domain

import ch.valneza.unity.sdk.model.data.Image

/**
 * The header of a tag feed.
 */
data class TagItem(
    val identifier: String? = null,
    val title: String? = null,
    val description: String? = null,
    val imageVariant: Image? = null
) : FeedItem()
