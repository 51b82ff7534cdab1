package ch.valneza.unitystory.domain.model

import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unity.sdk.model.data.StoryAuthor
import ch.valneza.unity.sdk.model.data.UnityArticle

/**
 * One element of a story as the HTML builders take it; a container holds its children in elements.
 */
data class DomainArticleElement(
    val type: String?,
    val text: String? = null,
    val image: Image? = null,
    val elements: List<DomainArticleElement>? = null,
    val authors: List<StoryAuthor>? = null,
    val style: Style? = null,
    val adUnitId: String? = null,
    val slideshow: Slideshow? = null,
    val id: String? = null,
    val url: String? = null
) {
    /** An image with at least one rendition to show. */
    fun isValidImage() = !image?.variants.isNullOrEmpty()

    data class Style(val containerType: String? = null, val cssStyle: String? = null)

    data class Slideshow(
        val nextpage: String? = null,
        val slides: List<UnityArticle.EmbeddedStandaloneSlide>? = null
    )
}
