/*
 * Bridges a story WebView's JavaScript and native code. The page calls the @JavascriptInterface
 * methods, and native code calls page functions through loadUrl("javascript:..."). Overlay views
 * are created in the overlays container when the page reports an element scrolled into view. They
 * follow the positions the page reports, are revealed after a delay once their slot is ready, and
 * their measured heights are sent back to the page. Poll data from PollsManager is returned to
 * pollJS with escaped string arguments. Bridge calls arrive off the main thread, so UI work is
 * posted to overlays or webView.
 */
package ch.valneza.unitystory.ui

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.JavascriptInterface
import android.widget.FrameLayout

import ch.valneza.unity.domain.misc.extensions.getUnityQuantityString
import ch.valneza.unity.domain.misc.extensions.getUnityString
import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unity.ui.base.misc.extensions.beInvisible
import ch.valneza.unity.ui.base.misc.extensions.beVisible
import ch.valneza.unity.ui.feature.webview.ObservableWebView
import ch.valneza.unity.ui.misc.extensions.overlayOffset
import ch.valneza.unity.ui.misc.extensions.updateOverlayHeight
import ch.valneza.unitysdk.data.model.polls.Poll
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import ch.valneza.unitystory.R
import ch.valneza.unitystory.data.repository.PollsManager
import ch.valneza.unitystory.domain.EmbeddedSlidesModel
import ch.valneza.unitystory.domain.UnityStoryResult
import ch.valneza.unitystory.domain.elements.builders.OEmbedManager
import ch.valneza.unitystory.domain.targetcomponents.StoryTargetSpecificAPI
import ch.valneza.unitystory.misc.events.UnityArticleEventsHandler
import ch.valneza.unitystory.misc.util.StorySlideshowUtils
import ch.valneza.unitystory.ui.slideshow.FullscreenSlideshowProvider
import ch.valneza.unitystory.ui.slideshow.SlideshowInArticleView
import ch.valneza.unitystory.ui.viewmodel.ContentRatingViewModel
import ch.valneza.unitystory.ui.viewmodel.SlideshowViewPagerViewModel
import ch.valneza.unitystory.ui.viewmodel.StoryOverlayViewModel
import ch.valneza.unitystory.ui.viewmodel.UnityStoryViewModel

import timber.log.Timber

class StoryDetailsJSObject(
    private val eventHandler: UnityArticleEventsHandler,
    private val overlays: ViewGroup,
    private val webView: ObservableWebView,
    private val overlayViewFactory: OverlayViewFactory,
    private var slideshowViewPagerViewModel: SlideshowViewPagerViewModel,
    private var oEmbedManager: OEmbedManager,
    private var pollsManager: PollsManager,
    private var unityDataConfig: UnityTargetConfig,
    private var unityFBConfigValuesProvider: UnityFBConfigValuesProvider,
    private var storyTargetSpecificActions: StoryTargetSpecificAPI
) {

    /**
     * Functions called in the js:
     * 1) pollJS.showPollResult('<htmlPollId>', '<answerId>', <pollCount>, '<participantsTitle>', '<pollResults>')
     * 2) pollJS.onUserLoginStatusChanged(<true/false, userIsLoggedIn>)
     */

    var ratingViewModel: ContentRatingViewModel? = null
    /**
     * Receives the title's on-screen offset from changeOverlayPosition; while null, title position
     * reports are dropped.
     */
    var overlayViewModel: StoryOverlayViewModel? = null

    /**
     * This and ratingViewModel are force-unwrapped in createOverlayView, so both must be set
     * before the page reports any element scrolled into view.
     */
    var unityStoryViewModel: UnityStoryViewModel? = null

    var articleLengthListener: ArticleLengthListener? = null
    var reportsPositionElementListener: ReportsPositionElementsListener? = null
    /**
     * Applied to every view the factory creates; the returned view is the one tagged, added and
     * later looked up by getOverlayView. The default returns the view unchanged.
     */
    var viewWrapper: (View) -> (View) = { it }
    var unityStoryResult: UnityStoryResult? = null
    var footerView: ViewGroup? = null


    /**
     * Last height sent to the page per element id. It is seeded with 0 on creation and cleared by
     * clearOverlays.
     */
    var overlayJsCurrentHeights = mutableMapOf<String, Int>()
    /**
     * Cast at construction, so it throws if overlays has no parent or the parent is not a
     * ViewGroup; its height sizes the visible area in onScroll.
     */
    private var parentScrollView: ViewGroup = (overlays.parent as ViewGroup)
    private var context = overlays.context
    private val storySlideshowUtils by lazy { StorySlideshowUtils() }
    private val fullscreenSlideshowComposer = FullscreenSlideshowProvider(unityDataConfig)
    /**
     * Replayed into onScroll after an overlay is created, so the factory sees the current viewport
     * without waiting for the next scroll.
     */
    private var lastScrollPosition: Int = 0

    /**
     * Binds oEmbedManager to the WebView before any page callback can reach onHtmlLoaded.
     */
    init {
        oEmbedManager.init(webView)
    }

    private val overlayDelay: Long
        get() {
            // PROMETHEUS devices on API 23 and below wait longer before the overlays are shown.
            val isNotNewPROM = unityDataConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS && Build.VERSION.SDK_INT <= 23
            // For example, a PROMETHEUS tenant on API 23 waits 500 ms, the same tenant on API 26
            // waits 300 ms, and any other tenant waits 300 ms.
            return if (isNotNewPROM) DISPLAY_OVERLAY_DELAY_OLD else DISPLAY_OVERLAY_DELAY
        }

    @JavascriptInterface
    fun onHtmlLoaded() {
        // Runs on the main thread; the story id is read from the R.id.storyId tag and may be null.
        // Page-load poll results come back through pollManagerListener.
        overlays.post {

            oEmbedManager.onHtmlLoaded()
            Timber.d("story loaded " + (webView.getTag(R.id.storyId) as String?))
            pollsManager.onWebPageLoad(
                webView.getTag(R.id.storyId) as String?,
                pollManagerListener
            )

            // Only DISCO and PROMETHEUS tenants have the page's external-link icons added.
            if (unityDataConfig.unityTenantsGroup == UnityTenantsGroup.DISCO || unityDataConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS) {
                webView.loadUrl("javascript:addIconToExternalLinks();")
            }
        }
    }


    /**
     * Returns directly to the calling script rather than posting, because JS needs the value as
     * the call's return.
     */
    @JavascriptInterface
    fun getStringResource(unityStringId: String): String {
        return webView.context.getUnityString(unityStringId)
    }

    @JavascriptInterface
    fun getTenantHost(): String {
        // PROMETHEUS gets the webviewTeaser root URL, or an empty string when no root URL model is
        // loaded; every other tenant gets the website URL.
        return when (unityDataConfig.unityTenantsGroup) {
            UnityTenantsGroup.PROMETHEUS -> unityFBConfigValuesProvider.rootURLsModel?.webviewTeaser ?: ""
            else -> unityFBConfigValuesProvider.webSiteUrl
        }
    }


    @JavascriptInterface
    fun openAuthorFeed(feed: String, name: String, storyId: String) {
        overlays.post {
            eventHandler.openAuthorScreen(feed, name, storyId)
        }
    }

    @JavascriptInterface
    fun isUserLoggedIn(): Boolean {
        return eventHandler.isUserLoggedIn()
    }

    @JavascriptInterface
    fun onLogin() {
        overlays.post {
            storyTargetSpecificActions.openLoginScreen()
        }
    }

    /**
     * Native-to-page call, not exposed to JS; the Boolean is interpolated as a bare true or false
     * literal.
     */
    fun onUserLoginStatusChanged(isLoggedIn: Boolean) {
        webView.post {
            webView.loadUrl("javascript:pollJS.onUserLoginStatusChanged($isLoggedIn)")
        }
    }

    @JavascriptInterface
    fun openCommentsScreen(url: String) {
        overlays.post {
            eventHandler.openCommentsPage(url)
        }
    }

    @JavascriptInterface
    fun openReaderFeedback(articleTitle: String?, articleLink: String?) {
        overlays.post {
            eventHandler.openReaderFeedback(articleTitle, articleLink)
        }
    }

    @JavascriptInterface
    fun openTagElement(name: String, feed: String) {
        overlays.post {
            eventHandler.openTagScreen(name, feed)
        }
    }

    @JavascriptInterface
    fun openLoginScreen() {
        overlays.post {
            eventHandler.openLoginScreen()
        }
    }

    @JavascriptInterface
    fun onArticleLengthComputed(length: Int) {
        // The length is dropped when no listener is set.
        overlays.post {
            articleLengthListener?.onArticleLengthComputed(length)
        }
    }



    /**
     * Releases the factory, scroll listener, oEmbed and poll state for this story, then detaches
     * footerView from whatever parent holds it. The detach is a no-op when the footer is null or
     * unparented.
     */
    fun onDestroy() {
        overlayViewFactory.onDestroy()
        webView.setOnScrollListener(null)
        oEmbedManager.onDestroy()
        pollsManager.onDestroy(webView.getTag(R.id.storyId) as String?)
        (footerView?.parent as? ViewGroup)?.removeView(footerView)
    }


    @JavascriptInterface
    fun callToAnAndroidFunction() {
    }

    /**
     * Passes the bottom edge of the visible area, e.g. scrollY 1200 with an 800 px parent gives
     * 2000.
     */
    fun onScroll(scrollY: Int) {
        lastScrollPosition = scrollY
        overlayViewFactory.onScroll(scrollY + parentScrollView.height)
    }

    @JavascriptInterface
    fun onPositionChanged(elementId: String, position: String) {
        // The listener is told first, then the matching overlay (or the title header) is moved.
        overlays.post {
            reportsPositionElementListener?.onPositionChanged(elementId, position)
            changeOverlayPosition(elementId, position)
        }
    }

    @JavascriptInterface
    fun onScrolledIntoView(elementId: String, position: String) {
        // Creation only; the overlay stays invisible until onSlotReady reveals it.
        overlays.post {
            createOverlayView(elementId, position)
        }
    }

    @JavascriptInterface
    fun onSlotReady(elementId: String) {
        // Attachment is checked when the delayed runnable runs, so a container detached during the
        // delay is left alone.
        overlays.postDelayed({
            if (overlays.isAttachedToWindow) {
                displayOverlayById(elementId)
            }
        }, overlayDelay)
    }

    @JavascriptInterface
    fun onPollAction(pollId: String, answerId: String?) {
        // A null answer is ignored, so no vote is sent.
        if (answerId != null) {
            try {
                overlays.post {
                    pollVoteAction(pollId, answerId)
                }
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    @JavascriptInterface
    fun tapOnStoryImage(elementId: String) {
        // webView.tag must hold the UnityArticle, or the cast throws on the bridge thread. An id
        // matching no image returns before anything is posted.
        val article = webView.tag as UnityArticle
        val foundImage = searchImageById(article.content?.article?.elements, elementId) ?: return
        overlays.post {
            eventHandler.openImage(foundImage)

            // The fullscreen model supplies the image list and the slide index of the tapped
            // image.
            val fullscreenSlideshowModel = fullscreenSlideshowComposer.prepareFullscreenSlideshow(foundImage, article, null)
            slideshowViewPagerViewModel.openFullScreen(
                currentId = elementId,
                images = fullscreenSlideshowModel.images,
                article = article,
                slidePosition = fullscreenSlideshowModel.slidePosition,
                commentsEnabled = true
            )
        }
    }

    private fun changeOverlayPosition(elementId: String, position: String) {
        if (elementId == "storyTitle") {
            // The title position arrives in CSS pixels and is scaled by density. For example,
            // "100" at density 2.5 gives 250 px; minus scrollY 50 and top margin 20, the header is
            // set to 180. A non-numeric position throws.
            val topPx = position.toFloat() * webView.resources.displayMetrics.density
            overlayViewModel?.let {
                val params: ViewGroup.MarginLayoutParams? =
                    webView.layoutParams as? ViewGroup.MarginLayoutParams
                val pos = topPx - webView.scrollY - (params?.topMargin ?: 0)
                it.setHeaderPos(pos.toInt())
            }
        } else {
            getOverlayView(elementId)?.let {
                setOverlayPosition(it, position)
            }
        }
    }

    /**
     * Duplicate reports for an element that already has an overlay are ignored, as are reports
     * while the container is detached. A factory that returns null adds nothing, but the scroll
     * replay still runs.
     */
    private fun createOverlayView(elementId: String, position: String) {
        if (getOverlayView(elementId) == null) {
            if (overlays.isAttachedToWindow) {
                overlayViewFactory
                    .createView(
                        elementId,
                        unityStoryViewModel!!,
                        unityStoryResult,
                        ratingViewModel!!,
                        footerView
                    )
                    ?.let(viewWrapper)
                    ?.apply {
                        // The overlay starts invisible and is registered with height 0, so its
                        // first real layout is reported to the page.
                        beInvisible()
                        tag = elementId
                        overlayJsCurrentHeights[elementId] = 0
                        setOverlayPosition(this, position)

                        overlays.addView(this, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                        addOnLayoutChangeListener(OverlayLayoutChangeListener(elementId))
                    }
                onScroll(lastScrollPosition)
            }
        }
    }

    /**
     * Reports an overlay's height to the page only when it differs from the last one sent. For
     * example, the seeded 0 followed by a layout at 240 sends 240; later layouts at 240 send
     * nothing. The flag tells the page whether the overlay is still hidden, and the call is posted
     * so it runs after the current layout pass.
     */
    inner class OverlayLayoutChangeListener(private val elementId: String) :
        View.OnLayoutChangeListener {

        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            val diff = overlayJsCurrentHeights[elementId]
            if (diff == null || diff != v.height) {
                overlayJsCurrentHeights[elementId] = v.height
                overlays.post {
                    webView.updateOverlayHeight(elementId, v.height, v.visibility == View.INVISIBLE)
                }
            }
        }
    }

    /**
     * Keeps the raw page position under R.id.positionOnWebView before overlayOffset places the
     * view.
     */
    private fun setOverlayPosition(it: View, position: String) {
        it.setTag(R.id.positionOnWebView, position)
        webView.overlayOffset(position, it)
    }

    private fun displayOverlayById(elementId: String) {
       // Does nothing if the slot becomes ready before the overlay exists.
       getOverlayView(elementId)?.beVisible()
    }

    /**
     * Linear scan of the container's children by tag, returning the first match or null.
     */
    private fun getOverlayView(elementId: String) =
        (0 until overlays.childCount).firstOrNull { index ->
            overlays.getChildAt(index).tag == elementId
        }?.let { overlays.getChildAt(it) }

    private fun showPollsResults(poll: Poll, answerId: String) {
        Timber.d("show polls results $poll, $answerId")
        webView.post {
            // Every string argument goes through jsStringContent because it lands inside single
            // quotes; totalCount is inserted as a bare number, matching the pollJS.showPollResult
            // signature.
            val pollId = jsStringContent(poll.pollId.toString())
            val answer = jsStringContent(answerId)
            val participantsTitle = jsStringContent(context.getUnityQuantityString("Participants", poll.totalCount).toString())
            val answers = jsStringContent(poll.answers.toString())
            webView.loadUrl("javascript:pollJS.showPollResult('$pollId', '$answer', ${poll.totalCount}, '$participantsTitle', '$answers');")
        }
    }

    private fun jsStringContent(value: String): String {
        val builder = StringBuilder(value.length)
        for (c in value) {
            if ((c in 'a'..'z') || (c in 'A'..'Z') || (c in '0'..'9') || c == ' ' || c == '_' || c == '-' || c == '.' || c == ',' || c == ':') {
                builder.append(c)
            } else {
                builder.append(String.format("\\u%04x", c.code))
            }
        }
        return builder.toString()
    }

    /**
     * Depth-first in document order: an element's own image is checked before its children, and
     * the first match wins. A null list yields null.
     */
    private fun searchImageById(
        elements: List<UnityArticle.Element>?,
        imageId: String
    ): Image? {
        elements?.let {
            for (element in it) {
                if (element.image != null && element.image?.id == imageId) {
                    return element.image
                }
                if (element.elements != null) {
                    searchImageById(element.elements, imageId)?.let { image -> return image }
                }
            }
        }
        return null
    }

    /**
     * Removes every child except the first one and forgets all reported heights.
     */
    fun clearOverlays() {
        overlayJsCurrentHeights.clear()
        while (overlays.childCount > 1) {
            overlays.removeViewAt(overlays.childCount - 1)
        }
    }

    /**
     * Results are shown with the voted answer id, unlike page load, which passes "-1".
     */
    private fun pollVoteAction(pollId: String, answerIdInt: String) {
        pollsManager.onVote(
            pollId,
            webView.getTag(R.id.storyId) as String?,
            answerIdInt,
            object : PollsManager.PollsManagerListener {
                override fun showPollsDetails(poll: Poll) {
                    showPollsResults(poll, answerIdInt)
                }
            })
    }

    /**
     * Appends images only when the view tagged with the model id is a SlideshowInArticleView; null
     * slides or any other view leave things unchanged.
     */
    fun addNewSlideshowItems(model: EmbeddedSlidesModel) {
        model.slides?.let {
            val slideshowImages = storySlideshowUtils.getSlideshowImages(it)
            val foundView = overlays.findViewWithTag<View>(model.id)
            if(foundView is SlideshowInArticleView) {
                foundView.addNewItems(slideshowImages)
            }
        }
    }

    fun onBackPressed(): Boolean {
        // The result is whatever the overlay factory returns.
        return overlayViewFactory.onBackPressed()
    }

    interface ReportsPositionElementsListener {
        fun onPositionChanged(elementId: String, position: String)
    }

    /**
     * Used for page-load poll results, where no answer was chosen in this action, hence "-1".
     */
    private val pollManagerListener = object : PollsManager.PollsManagerListener {

        override fun showPollsDetails(poll: Poll) {
            showPollsResults(poll, "-1")
        }
    }

    interface ArticleLengthListener {
        fun onArticleLengthComputed(length: Int)
    }

    companion object {
        /**
         * Overlay reveal delays in milliseconds, chosen by overlayDelay.
         */
        const val DISPLAY_OVERLAY_DELAY = 300L
        const val DISPLAY_OVERLAY_DELAY_OLD = 500L
    }
}
