package ch.valneza.unitystory.misc.util

import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.domain.model.DomainArticleElement

/** The images of a slideshow. */
class StorySlideshowUtils {

    /** The slides of a slideshow element, or else the images of its children; null for none. */
    fun getSlideshowImages(element: DomainArticleElement?): List<Image>? =
        (element?.slideshow?.slides?.let { getSlideshowImages(it) }
            ?: element?.elements?.mapNotNull { it.image })?.takeIf { it.isNotEmpty() }

    fun getSlideshowImages(slides: List<UnityArticle.EmbeddedStandaloneSlide>): List<Image> =
        slides.mapNotNull { it.image }
}
