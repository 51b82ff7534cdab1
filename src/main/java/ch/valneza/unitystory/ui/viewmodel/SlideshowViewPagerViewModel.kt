package ch.valneza.unitystory.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.domain.SlideshowManager
import ch.valneza.unitystory.domain.SlideshowStateModel

/** Opens a gallery in the fullscreen slideshow and follows its pages. */
class SlideshowViewPagerViewModel(private val slideshowManager: SlideshowManager) : ViewModel() {

    /** The open slideshow after each page change. */
    val state: LiveData<SlideshowStateModel> = slideshowManager.getFullscreenPositionChangedData()

    val currentState: SlideshowStateModel? get() = slideshowManager.slideshowState

    fun openFullScreen(
        currentId: String?,
        images: List<Image>,
        article: UnityArticle?,
        slidePosition: Int,
        commentsEnabled: Boolean
    ) {
        slideshowManager.openSlideShow(SlideshowStateModel(currentId, images, article, slidePosition, commentsEnabled))
    }

    /** The pager shows the page at position. */
    fun onPageSelected(position: Int) = slideshowManager.onPositionChanged(position)

    fun nextPage() = currentState?.let { onPageSelected(it.position + 1) }

    fun previousPage() = currentState?.let { onPageSelected(it.position - 1) }
}
