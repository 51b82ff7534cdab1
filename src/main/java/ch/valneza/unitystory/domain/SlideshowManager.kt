package ch.valneza.unitystory.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.valneza.unitystory.navigation.OpenSlideShowListener

/**
 * The app-wide state of the fullscreen slideshow: which one is open and which image it shows.
 * Opening one goes to the app's OpenSlideShowListener, which shows the slideshow screen.
 */
class SlideshowManager {
    private val fullscreenPositionChanged = MutableLiveData<SlideshowStateModel>()
    private var openSlideShowListener: OpenSlideShowListener? = null

    var slideshowState: SlideshowStateModel? = null
        private set

    fun setOpenSlideShowListener(listener: OpenSlideShowListener?) {
        openSlideShowListener = listener
    }

    /** Tells each move of the open slideshow (the story scrolls to the image shown). */
    fun getFullscreenPositionChangedData(): LiveData<SlideshowStateModel> = fullscreenPositionChanged

    fun openSlideShow(state: SlideshowStateModel) {
        slideshowState = state
        openSlideShowListener?.openSlideShow()
    }

    /** Moves the open slideshow to position (kept within its images). */
    fun onPositionChanged(position: Int) {
        val state = slideshowState ?: return
        val moved = state.copy(position = position.coerceIn(0, (state.images.size - 1).coerceAtLeast(0)))
        slideshowState = moved
        fullscreenPositionChanged.value = moved
    }
}
