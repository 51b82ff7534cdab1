package ch.valneza.unity.sdk.model.data

import java.io.Serializable

/**
 * An image of a story element, a teaser or an author. variants maps a size key (e.g. "400px") to
 * its rendition.
 */
data class Image(
    val id: String? = null,
    val caption: Caption? = null,
    val variants: Map<String, ArticleContent.ImageVariant>? = null,
    val promcolor: String? = null
) : Serializable {
    /** Set on the images of a slideshow: the id of the slideshow element they belong to. */
    var parentSlideshowElementId: String? = null

    data class Caption(val text: String? = null) : Serializable
}
