package ch.valneza.unitystory.domain

import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unity.sdk.model.data.UnityArticle

/** An open fullscreen slideshow: its images and the one shown (position). */
data class SlideshowStateModel(
    val currentId: String?,
    val images: List<Image>,
    val article: UnityArticle?,
    val position: Int,
    val commentsEnabled: Boolean
) {
    val currentImage: Image? get() = images.getOrNull(position)
}
