/*
 * Loads a standalone slideshow article from the repository, publishes it through LiveData and
 * reports fullscreen and swipe events to the tracking manager. setSlideShowUrl runs the first load
 * on a replaceable job using the IO dispatcher. It then switches to main to store the article,
 * record its id and send the fullscreen event. loadSlideShowNextPageIfAvailable fetches later
 * pages in viewModelScope, copies the next-page link onto the stored article and posts that page's
 * slides. onCurrentPageChanged reads the stored article and lastPictureIndex, and updates
 * lastPictureIndex after every call.
 */
package ch.valneza.unitystory.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ch.valneza.unity.domain.misc.tracking.GalleryTrackingData
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.repository.ArticleSlideshowRepository
import ch.valneza.unitysdk.data.repository.util.Resource

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class StandaloneSlideShowViewModel(
    var repository: ArticleSlideshowRepository,
    private val trackingManager: UnityTrackingManager,
    private val appDispatchers: AppDispatchers
) : ViewModel() {
    val _slides = MutableLiveData<UnityArticle>()
    val slideshowNextPageLoaded = MutableLiveData<List<UnityArticle.EmbeddedStandaloneSlide>>()

    private var job: Job = Job()
    var slideShowId: String? = ""
    /**
     * Holds the page from the previous onCurrentPageChanged call, so each swipe event carries both
     * the previous and the current page.
     */
    var lastPictureIndex: Int = 1

    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.d("${throwable.message}")
    }

    private fun getImageItem(images: List<Image>, current: Int): Image? {
        // Any out-of-range index gives null, for example any index into an empty list, or a page
        // of 0 turned into -1.
        return if (current in 0 until images.size) {
            images[current]
        } else {
            null
        }
    }

    private fun initWithArticle(slideShowId: String?, article: UnityArticle) {
        this.slideShowId = slideShowId
    }

    private fun openFullScreen() {
        _slides.value?.let {
            trackingManager.trackGalleryFullscreen(it, slideShowId)
        }
    }

    /**
     * Assigns _slides.value directly, so it must run on the main thread. The value is set before
     * openFullScreen, which reads it.
     */
    private fun setSlideShows(slides: UnityArticle) {
        _slides.value = slides
        initWithArticle(slides.id, slides)
        openFullScreen()
    }

    fun loadSlideShowNextPageIfAvailable(url: String?) {
        if (url.isNullOrEmpty()) return
        viewModelScope.launch(coroutineExceptionHandler) {
            val responseStatus = repository.getStandaloneSlideshow(url)
            val data = responseStatus.data
            when (responseStatus.status) {
                Resource.Status.SUCCESS -> {
                    // Null content yields a null list to post. The new nextpage link is written
                    // onto the stored article so a later call can use it. It is lost if no article
                    // is stored yet.
                    val standaloneSide = data?.content?.let {
                        _slides.value?.content?.nextpage = it.nextpage
                        it.slides
                    }
                    slideshowNextPageLoaded.postValue(standaloneSide)
                }
                Resource.Status.ERROR -> Timber.d("${responseStatus.error}")
                Resource.Status.LOADING -> TODO()
            }
        }
    }

    fun onCurrentPageChanged(images: List<Image>, page: Int, isFullscreen: Boolean, size: Int) {
        _slides.value?.let { article ->
            val currentImage = getImageItem(images, page - 1)
            trackingManager.trackGallerySwipe(
                article,
                GalleryTrackingData(
                    slideShowId,
                    lastPictureIndex,
                    page,
                    isFullscreen,
                    size,
                    currentImage?.id,
                    currentImage?.caption?.text
                )
            )
        }
        // Updated even when no article is loaded, so the next event's previous index stays in
        // step.
        lastPictureIndex = page
    }

    fun setSlideShowUrl(feedURL: String?) {
        // Cancels any earlier load still running before a new one starts. An empty URL therefore
        // only cancels.
        job.cancel()
        job = Job()

        if (feedURL.isNullOrEmpty()) return

        // Runs on the IO dispatcher; slides are handed to LiveData on the main thread.
        CoroutineScope(job + appDispatchers.io).launch(coroutineExceptionHandler) {
            val responseStatus = repository.getStandaloneSlideshow(feedURL)
            val data = responseStatus.data
            when (responseStatus.status) {
                // A success with null data leaves the current slides unchanged.
                Resource.Status.SUCCESS -> if (data != null) withContext(appDispatchers.main) { setSlideShows(data) }
                Resource.Status.ERROR -> Timber.d("${responseStatus.error}")
                Resource.Status.LOADING -> TODO()
            }
        }
    }

    /**
     * The manual job is not part of viewModelScope, so it is cancelled here explicitly.
     */
    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }
}
