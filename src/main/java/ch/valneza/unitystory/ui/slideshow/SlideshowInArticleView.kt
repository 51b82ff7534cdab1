/*
 * Embeds a horizontal pager of slides in the story. A tap on a slide reports the image to the
 * event handler and then opens the whole current list fullscreen, through the slideshow manager,
 * at that position. Later pages are appended through addNewItems.
 */
package ch.valneza.unitystory.ui.slideshow

import android.content.Context
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.di.UnityStoryComponent
import ch.valneza.unitystory.misc.events.UnityArticleEventsHandler
import ch.valneza.unitystory.ui.viewmodel.SlideshowViewPagerViewModel

/**
 * A slideshow inside the story: its slides side by side; a tap opens them in the fullscreen
 * slideshow at the tapped slide.
 */
class SlideshowInArticleView(
    private val parentKey: String,
    context: Context,
    contentList: List<Image>,
    private val unityArticle: UnityArticle,
    private val eventHandler: UnityArticleEventsHandler,
    unityStoryComponent: UnityStoryComponent
) : FrameLayout(context) {

    private val slideshowViewModel = SlideshowViewPagerViewModel(unityStoryComponent.provideSlideshowManager())
    private val adapter = SlidePagerAdapter(contentList, ::openFullscreen)
    private val pager = ViewPager(context)

    init {
        pager.adapter = adapter
        // The height is 3/4 of the screen width; for example, 1080 px wide gives 810 px tall.
        val height = context.resources.displayMetrics.widthPixels * 3 / 4
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, height))
    }

    /** Adds the slides of a further page. */
    fun addNewItems(list: List<Image>) {
        // Tags each new slide with this slideshow's key before it joins the list.
        list.forEach { it.parentSlideshowElementId = parentKey }
        adapter.addAll(list)
    }

    private fun openFullscreen(position: Int) {
        eventHandler.openImage(adapter.images[position])
        // Passes a snapshot of the list, so later appends do not change the slideshow that was
        // opened.
        slideshowViewModel.openFullScreen(parentKey, adapter.images.toList(), unityArticle, position, true)
    }
}
