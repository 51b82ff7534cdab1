/*
 * Builds Android views for the element ids of a story overlay, picking each view by the id's exact
 * value or its prefix and filling it from the article and element list in a UnityStoryResult. The
 * host calls createView once per id and gets null whenever no view applies. Waterfall ad views and
 * inline video players made here are kept in two lists, so later calls to onScroll, onBackPressed
 * and onDestroy reach them. The lists are never cleared, so every ad and player created stays held
 * for the factory's lifetime, even after onDestroy.
 */
package ch.valneza.unitystory.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager
import ch.valneza.unity.domain.usecases.video.VideoPortalUseCase
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unity.ui.base.domain.AdStatusController
import ch.valneza.unity.ui.feature.ads.UnityWaterfallAdView
import ch.valneza.unity.ui.feature.ads.data.AdType
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitystory.di.UnityStoryComponent
import ch.valneza.unitystory.domain.UnityStoryResult
import ch.valneza.unitystory.domain.targetcomponents.StoryTargetSpecificAPI
import ch.valneza.unitystory.misc.events.UnityArticleCommunityEventsHandler
import ch.valneza.unitystory.misc.events.UnityArticleEventsHandler
import ch.valneza.unitystory.misc.extensions.getElementByVideoId
import ch.valneza.unitystory.misc.util.StorySlideshowUtils
import ch.valneza.unitystory.ui.actionbar.InlineActionBarView
import ch.valneza.unitystory.ui.rating.ContentRatingContainerView
import ch.valneza.unitystory.ui.slideshow.SlideshowInArticleView
import ch.valneza.unitystory.ui.storyfooter.StoryFooterView
import ch.valneza.unitystory.ui.video.InlineVideoPlayerView
import ch.valneza.unitystory.ui.viewmodel.ContentRatingViewModel
import ch.valneza.unitystory.ui.viewmodel.UnityStoryViewModel

/**
 * Holds the dependencies that child views need and passes them to each view it builds;
 * videoPortalUseCase, unityPreferenceUtils and addDestinationListener go to video players
 * unchanged, even when null.
 */
class OverlayViewFactory(
    private val viewLifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val eventHandler: UnityArticleEventsHandler,
    private val unityArticleCommunityEventsHandler: UnityArticleCommunityEventsHandler,
    private val unityTargetConfig: UnityTargetConfig,
    private val trackingManager: UnityTrackingManager,
    private val unityBrivetroManager: UnityBrivetroManager,
    private val videoPortalUseCase: VideoPortalUseCase?,
    private var unityPreferenceUtils: UnityPreferenceUtils? = null,
    private var adStatusController: AdStatusController,
    private var unityStoryComponent: UnityStoryComponent,
    private var addDestinationListener: ((() -> Unit) -> Unit)? = null,
    private var storyTargetSpecificActions: StoryTargetSpecificAPI
) {
    /**
     * Lazy, so the helper is only created once a slideshow id is handled.
     */
    private val storySlideshowUtils by lazy {
        StorySlideshowUtils()
    }

    /**
     * Every waterfall ad view ever created, in creation order; onScroll and onDestroy walk this
     * list.
     */
    private val adsElements = arrayListOf<UnityWaterfallAdView>()
    /**
     * Every video player created; onBackPressed asks them in this order and onDestroy destroys
     * each one.
     */
    private val videoViews = arrayListOf<InlineVideoPlayerView>()

    /**
     * A fresh LayoutParams object is made on each call, so no two views share one; width fills the
     * parent and height wraps content.
     */
    private fun getNewViewLayoutParams() = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    /**
     * Matches by substring, not equality, and the markers depend on the tenant group: for
     * PROMETHEUS an id holding "inside-full-content-pos1" or "-pos2" qualifies, for other tenants
     * only "inside-full-top" does, so the same id can be waterfall for one tenant and not another.
     */
    private fun isWaterfallAdUnitId(adUnitId: String) =
        if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS) {
            adUnitId.contains(WATERFALL_AD_UNIT_PROM1) || adUnitId.contains(WATERFALL_AD_UNIT_PROM2)
        } else {
            adUnitId.contains(WATERFALL_AD_UNIT_DISCO)
        }

    // Index after the dash of the element id, "1" when there is no dash
    private fun parseIdFromElementId(elementId: String) =
        elementId.substringAfter("-", "1").toInt()

    /**
     * Returns the view for one overlay element id, or null; only the ad and video branches
     * register their views for later scroll, back and destroy handling.
     */
    fun createView(
        elementId: String,
        unityStoryViewModel: UnityStoryViewModel,
        unityStoryResult: UnityStoryResult?,
        contentRatingViewModel: ContentRatingViewModel,
        footerView: ViewGroup? = null
    ): View? {
        // Without an article no branch runs, so every id yields null and nothing is registered.
        val unityArticle = unityStoryResult?.unityArticle ?: return null
        val elements = unityStoryResult.elements
        return when {
            // Non-PROMETHEUS tenants always get the panel; PROMETHEUS gets it only when the
            // article enables likes.
            elementId == "rating-panel" -> {
                if (unityArticle.isLikeEnabled ||
                    unityTargetConfig.unityTenantsGroup != UnityTenantsGroup.PROMETHEUS
                ) {
                    ContentRatingContainerView(context).apply {
                        viewModel = contentRatingViewModel
                        // With no storyTrackModel, page, channel and nowType are passed as null
                        // and isNow as false.
                        setMetaData(
                            id = unityArticle.id,
                            domainUnityArticle = unityArticle,
                            storyPageNumber = contentRatingViewModel.storyTrackModel?.storyPositionPage,
                            isNow = contentRatingViewModel.storyTrackModel?.isNow == true,
                            channelUnity = contentRatingViewModel.storyTrackModel?.channelUnity,
                            nowType = contentRatingViewModel.storyTrackModel?.nowType
                        )
                    }
                } else null
            }
            // Built for every tenant; PROMETHEUS only hides the like button after the story is
            // set.
            elementId == "topActionBar" -> {
                InlineActionBarView(context).apply {
                    setStory(unityArticle, viewLifecycleOwner)
                    eventHandler = unityArticleCommunityEventsHandler
                    if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS) {
                        hideLikeButton()
                    }
                }
            }
            elementId.startsWith("video-") -> {
                // Everything after the first dash is the content id, e.g. "video-abc" gives "abc";
                // with no dash it is empty.
                val elementContentId = elementId.substringAfter("-", "")
                val mediaElement =
                    unityArticle.getVideoById(elementContentId) ?: return null
                // These fields are set before the second lookup below, so the media element is
                // already changed even when that lookup returns null.
                mediaElement.isNow = contentRatingViewModel.storyTrackModel?.isNow == true
                mediaElement.userTriggered = true //show video in OVERLAY = user triggered always
                mediaElement.channelUnity = contentRatingViewModel.storyTrackModel?.channelUnity
                val mediaApiElement =
                    unityArticle.getElementByVideoId(elementContentId) ?: return null
                // Ads are offered to the player only if the article enables them and the
                // controller is not hiding ads.
                val isAdsAvailable =
                    unityArticle.isAdsEnabled && !adStatusController.isAdsShouldBeHidden
                InlineVideoPlayerView(
                    context = context,
                    mediaElement = mediaElement,
                    domainArticleElement = mediaApiElement,
                    isAdsAvailable = isAdsAvailable,
                    lifecycleOwner = viewLifecycleOwner,
                    mainCategoryFullUrlPath = unityArticle.content?.meta?.mainCategoryFullUrlPath,
                    trackingManager = trackingManager,
                    unityBrivetroManager = unityBrivetroManager,
                    unityTargetConfig = unityTargetConfig,
                    articleId = unityArticle.id,
                    videoPortalUseCase = videoPortalUseCase,
                    unityPreferenceUtils = unityPreferenceUtils,
                    addDestinationListener = addDestinationListener
                ).also { inlineVideoPlayerView ->
                    inlineVideoPlayerView.setTrackingData(unityArticle, mediaElement)
                    inlineVideoPlayerView.eventHandler = eventHandler
                    // Registered so back presses and onDestroy reach this player.
                    videoViews.add(inlineVideoPlayerView)
                }
            }
            elementId == "storyFooter" -> {
                // A vertical column with the caller's footerView, if any, first and a new
                // StoryFooterView below it.
                LinearLayout(context).apply {
                    layoutParams = getNewViewLayoutParams()
                    orientation = LinearLayout.VERTICAL
                    footerView?.let {
                        // The footer view is detached from any current parent first, because
                        // Android does not let a view be added while it still has a parent.
                        val parent = footerView.parent
                        if (parent != null && parent is ViewGroup) {
                            parent.removeView(footerView)
                        }
                    }
                    footerView?.let {
                        addView(footerView, getNewViewLayoutParams())
                    }
                    addView(
                        StoryFooterView(context, eventHandler),
                        getNewViewLayoutParams()
                    )
                }
            }
            elementId.startsWith("adview-") -> {
                // The suffix indexes the element list, e.g. "adview-2" reads elements[2]; a null
                // list, an out-of-range index or a null or empty adUnitId returns null without
                // creating a view.
                val position = parseIdFromElementId(elementId)
                val adUnitId =
                    if (elements != null && position >= 0 && position < elements.size)
                        elements[position].adUnitId
                    else null
                when {
                    adUnitId.isNullOrEmpty() -> null
                    else -> {
                        // The view is added to adsElements before onBind, so onScroll and
                        // onDestroy reach it.
                        UnityWaterfallAdView(context, adStatusController = adStatusController).also {
                            adsElements.add(it)
                        }.apply {
                            onBind(
                                adTypes = when {
                                    isWaterfallAdUnitId(adUnitId) -> {
                                        listOf(
                                            AdType.DfpAd(
                                                adUnitId,
                                                unityArticle,
                                                unityStoryResult.shareUrl
                                            ),
                                            AdType.BbwAd(adUnitId),
                                            AdType.TeadsAd(
                                                adUnitId,
                                                unityStoryResult.shareUrl
                                            )
                                        )
                                    }
                                    else -> {
                                        listOf(
                                            AdType.DfpAd(
                                                adUnitId,
                                                unityArticle,
                                                unityStoryResult.shareUrl
                                            )
                                        )
                                    }
                                },
                                shouldUpdateOnResume = false,
                                unityStoryViewModel.correlator
                            )
                        }
                    }
                }
            }
            elementId.startsWith("slideshow-") -> {
                // getOrNull turns an out-of-range index into a null element instead of an
                // exception.
                val position = parseIdFromElementId(elementId)
                val domainElement = elements?.getOrNull(position)
                val contentList = storySlideshowUtils.getSlideshowImages(domainElement)
                // Each image is tagged with this element id so it can be tied back to its
                // slideshow.
                contentList?.forEach {
                    it?.parentSlideshowElementId = elementId
                }

                val imageView = contentList?.run {
                    SlideshowInArticleView(
                        parentKey = elementId,
                        context = context,
                        contentList = this,
                        unityArticle = unityArticle,
                        eventHandler = eventHandler,
                        unityStoryComponent = unityStoryComponent
                    )
                }
                // Runs even when no view was built, with nextpage possibly null; the view model
                // gets the element id and whatever next page the element carries.
                unityStoryViewModel.loadSlideShowNextPageIfAvailable(
                    elementId,
                    domainElement?.slideshow?.nextpage
                )
                imageView
            }
            elementId.startsWith("newsletter-") -> {

                // A missing element gives null; otherwise the target-specific API decides which
                // view to return, or null.
                val position = parseIdFromElementId(elementId)
                val element = elements?.getOrNull(position)

                element?.run {
                    storyTargetSpecificActions.getNewsletterView(this)
                }
            }
            else -> {
                // Unknown ids get no view.
                null
            }
        }
    }

    /**
     * Returns true as soon as one player handles the back press, so players after it are not
     * asked; false if none does or none exist.
     */
    fun onBackPressed(): Boolean {
        for (videoView in videoViews) {
            if (videoView.onBackPressed()) return true
        }
        return false
    }

    /**
     * Resets ads and destroys players but leaves them in both lists, so later onScroll calls still
     * reach the reset ads.
     */
    fun onDestroy() {
        adsElements.forEach { it.reset() }
        videoViews.forEach {
            it.onDestroy()
        }
    }

    /**
     * The same bottom scroll position goes to every ad view, and each one decides for itself
     * whether to load.
     */
    fun onScroll(scrollBottomY: Int) {
        adsElements.forEach {
            it.checkAdsPositionAndLoad(scrollBottomY)
        }
    }


    /**
     * Markers matched as substrings of ad unit ids by isWaterfallAdUnitId.
     */
    companion object {
        const val WATERFALL_AD_UNIT_DISCO = "inside-full-top"

        const val WATERFALL_AD_UNIT_PROM1 = "inside-full-content-pos1"
        const val WATERFALL_AD_UNIT_PROM2 = "inside-full-content-pos2"
    }
}
