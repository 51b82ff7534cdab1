/*
 * Hosts a player for one story video, sized to 16:9 of the screen width and loaded from the
 * element's url during construction. It pauses on the owner's ON_PAUSE and when the destination
 * listener fires, and a back press leaves fullscreen first. onDestroy must be called to detach the
 * lifecycle observer and release the player.
 */
package ch.valneza.unitystory.ui.video

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager
import ch.valneza.unity.domain.usecases.video.VideoPortalUseCase
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.events.UnityArticleEventsHandler
import ch.valneza.unitystory.ui.video.handlers.VideoFullscreenHandler
import com.longtailvideo.jwplayer.JWPlayerView

/**
 * A story video in the page: the player loads the element's video and goes fullscreen through
 * VideoFullscreenHandler. It pauses when the screen pauses or the app navigates away.
 */
class InlineVideoPlayerView(
    context: Context,
    mediaElement: UnityArticle.Media,
    domainArticleElement: DomainArticleElement,
    isAdsAvailable: Boolean,
    lifecycleOwner: LifecycleOwner,
    mainCategoryFullUrlPath: String?,
    trackingManager: UnityTrackingManager,
    unityBrivetroManager: UnityBrivetroManager,
    unityTargetConfig: UnityTargetConfig,
    articleId: String?,
    videoPortalUseCase: VideoPortalUseCase?,
    unityPreferenceUtils: UnityPreferenceUtils?,
    addDestinationListener: ((() -> Unit) -> Unit)?
) : FrameLayout(context) {

    val player = JWPlayerView(context)

    var eventHandler: UnityArticleEventsHandler? = null

    /**
     * Set only by setTrackingData, and null until then.
     */
    var article: UnityArticle? = null
        private set
    var media: UnityArticle.Media? = null
        private set

    private val ownerLifecycle: Lifecycle = lifecycleOwner.lifecycle
    /**
     * Reacts to ON_PAUSE only; other lifecycle events are ignored.
     */
    private val pauseObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_PAUSE) player.pause()
    }

    init {
        // The height is width * 9 / 16 in integer math; for example, 1080 px gives 607 px.
        addView(player, LayoutParams(LayoutParams.MATCH_PARENT, context.resources.displayMetrics.widthPixels * 9 / 16))
        player.load(domainArticleElement.url)
        (context as? Activity)?.let { player.setFullscreenHandler(VideoFullscreenHandler(it, player, this, false)) }
        ownerLifecycle.addObserver(pauseObserver)
        // Registers a pause action with the caller's listener; with no listener, navigating away
        // does not pause the video.
        addDestinationListener?.invoke { player.pause() }
    }

    fun setTrackingData(article: UnityArticle, media: UnityArticle.Media) {
        this.article = article
        this.media = media
    }

    /** Leaves fullscreen, if the player is in it. */
    fun onBackPressed(): Boolean {
        // Returns false when the player is not fullscreen, so the caller handles back as usual.
        if (!player.fullscreen) return false
        player.setFullscreen(false, true)
        return true
    }

    fun onDestroy() {
        // Without this call, the owner's lifecycle keeps a reference to the observer and so to
        // this view.
        ownerLifecycle.removeObserver(pauseObserver)
        player.onDestroy()
    }
}
