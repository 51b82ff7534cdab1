package ch.valneza.unitystory.ui.slideshow

import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.config.UnityTargetConfig

/** Puts together the fullscreen slideshow for a tapped image. */
class FullscreenSlideshowProvider(unityTargetConfig: UnityTargetConfig) {

    class FullscreenSlideshowModel(val images: List<Image>, val slidePosition: Int)

    /**
     * The given slideshow images, or else every image of the story in page order, opened at the
     * tapped image.
     */
    fun prepareFullscreenSlideshow(image: Image, article: UnityArticle, slideshowImages: List<Image>?): FullscreenSlideshowModel {
        val images = slideshowImages ?: mutableListOf<Image>().also { collect(article.content?.article?.elements, it) }
        return FullscreenSlideshowModel(images, images.indexOfFirst { it.id == image.id }.coerceAtLeast(0))
    }

    private fun collect(elements: List<UnityArticle.Element>?, images: MutableList<Image>) {
        elements?.forEach { element ->
            element.image?.let { images.add(it) }
            collect(element.elements, images)
        }
    }
}
