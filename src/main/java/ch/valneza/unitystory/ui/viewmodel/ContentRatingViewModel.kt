package ch.valneza.unitystory.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ch.valneza.unity.sdk.model.domain.UnityStoryTrackModel

/** The reader's rating of the story shown; storyTrackModel tells where the story was opened from. */
class ContentRatingViewModel : ViewModel() {
    var storyTrackModel: UnityStoryTrackModel? = null

    /** True for a positive rating, false for a negative one; null while the story is unrated. */
    val rating = MutableLiveData<Boolean?>()

    fun rate(positive: Boolean) {
        rating.value = positive
    }
}
