package ch.valneza.unity.domain.misc.tracking

/**
 * One swipe in a gallery: from which picture to which (1-based), out of how many.
 */
data class GalleryTrackingData(
    val slideShowId: String?,
    val previousPosition: Int,
    val position: Int,
    val isFullscreen: Boolean,
    val size: Int,
    val imageId: String?,
    val imageCaption: String?
)
