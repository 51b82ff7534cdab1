/*
 * Holds the pixel positions of two page landmarks and fires each event the first time the visible
 * bottom of the scroll panel reaches it. Checks run on every scroll while started and whenever a
 * position is set, so the positions may arrive before or after startTracking. The set of fired
 * events resets only when a story with a different id arrives.
 */
package ch.valneza.unitystory.ui

import android.view.ViewTreeObserver
import android.webkit.WebView
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.domain.usecases.analytics.model.OverlayTrackingExtraData
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.misc.widget.NestedScrollView

/**
 * Tracks how far the reader gets in a story: once per story, when the comments section and when
 * the story's end come into view (positions in pixels from the top of the web view), while
 * tracking is on.
 */
class StoryTrackingHandler(
    private val scrollView: NestedScrollView,
    private val webView: WebView,
    private val trackingManager: UnityTrackingManager,
    private val overlayTrackingExtraData: OverlayTrackingExtraData?,
    unityBrivetroManager: UnityBrivetroManager
) {
    private var article: UnityArticle? = null
    private var commentsSectionPosition: Int? = null
    private var storyFooterPosition: Int? = null
    private val tracked = mutableSetOf<String>()
    private var tracking = false
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener { check() }

    fun setArticle(article: UnityArticle) {
        // The same id keeps the fired set, so rendering the same story again fires nothing new. A
        // null id after no story also counts as the same.
        if (article.id != this.article?.id) tracked.clear()
        this.article = article
    }

    fun setDiscoCommentsSectionPosition(position: Int) {
        commentsSectionPosition = position
        check()
    }

    fun setStoryFooterPosition(position: Int) {
        storyFooterPosition = position
        check()
    }

    fun startTracking() {
        // This guard keeps the scroll listener from being registered twice.
        if (tracking) return
        tracking = true
        scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        check()
    }

    fun stopTracking() {
        tracking = false
        scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
    }

    private fun check() {
        if (!tracking) return
        // Bottom of the visible area in web view coordinates. For example, scrollY 1000, height
        // 800 and web view top 200 give 1600, which reaches a footer at 1500.
        val visibleBottom = scrollView.scrollY + scrollView.height - webView.top
        trackReached(EVENT_COMMENTS_SECTION, commentsSectionPosition, visibleBottom)
        trackReached(EVENT_STORY_END, storyFooterPosition, visibleBottom)
    }

    private fun trackReached(event: String, position: Int?, visibleBottom: Int) {
        // A null position never fires, and add returns false for an event already fired, so each
        // event fires at most once per story.
        if (position == null || visibleBottom < position || !tracked.add(event)) return
        val params = mutableMapOf("event" to event)
        overlayTrackingExtraData?.featureSlug?.let { params["feature_slug"] = it }
        trackingManager.trackWebEvent(params, article)
    }

    companion object {
        const val EVENT_COMMENTS_SECTION = "story_comments_section_reached"
        const val EVENT_STORY_END = "story_end_reached"
    }
}
