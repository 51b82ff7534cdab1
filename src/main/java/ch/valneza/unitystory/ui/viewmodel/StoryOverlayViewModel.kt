package ch.valneza.unitystory.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Where the story title sits on screen (pixels from the top of the web view's frame). */
class StoryOverlayViewModel : ViewModel() {
    val headerPosition = MutableLiveData<Int>()

    fun setHeaderPos(position: Int) {
        headerPosition.value = position
    }
}
