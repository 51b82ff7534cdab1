package ch.valneza.unitystory.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.valneza.unitysdk.data.repository.ArticleSlideshowRepository
import ch.valneza.unitysdk.data.repository.util.Resource
import ch.valneza.unitystory.domain.EmbeddedSlidesModel
import ch.valneza.unitystory.domain.StoryHtmlUseCase
import ch.valneza.unitystory.domain.UnityStoryParameters
import ch.valneza.unitystory.domain.UnityStoryResult
import kotlinx.coroutines.launch
import kotlin.random.Random

/** Loads the story shown and the further pages of its slideshows. */
class UnityStoryViewModel(
    private val storyHtmlUseCase: StoryHtmlUseCase,
    private val slideshowRepository: ArticleSlideshowRepository
) : ViewModel() {

    /** Ties together the ad requests of one story page. */
    val correlator: Long = Random.nextLong(1, Long.MAX_VALUE)

    val story = MutableLiveData<Resource<UnityStoryResult>>()

    val embeddedSlides = MutableLiveData<EmbeddedSlidesModel>()

    fun loadStory(parameters: UnityStoryParameters) {
        viewModelScope.launch {
            storyHtmlUseCase.loadStory(parameters).collect { story.value = it }
        }
    }

    /** Loads the slideshow page at nextpage, if any, for the slideshow overlay elementId. */
    fun loadSlideShowNextPageIfAvailable(elementId: String, nextpage: String?) {
        if (nextpage.isNullOrEmpty()) return
        viewModelScope.launch {
            val page = slideshowRepository.getStandaloneSlideshow(nextpage)
            if (page.status == Resource.Status.SUCCESS) {
                embeddedSlides.value = EmbeddedSlidesModel(elementId, page.data?.content?.slides)
            }
        }
    }
}
