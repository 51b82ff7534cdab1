/*
 * Turns app and web events into Firebase Analytics events, each with an event name and a Bundle of
 * parameters built from the arguments. Web events take their name from their own parameters, while
 * gallery events carry the article id plus the slideshow and image details.
 */
package ch.valneza.unity.domain.usecases.analytics

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import ch.valneza.unity.domain.misc.tracking.GalleryTrackingData
import ch.valneza.unity.sdk.model.data.UnityArticle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends the SDK's analytics events to Firebase Analytics.
 */
class UnityTrackingManager(context: Context) {

    /**
     * One analytics handle per manager, taken once from Firebase's shared instance for the given
     * context.
     */
    private val analytics = FirebaseAnalytics.getInstance(context)

    /**
     * An event from a web page: its "event" parameter names it, the others go along.
     */
    fun trackWebEvent(params: Map<String, String>, article: UnityArticle?) {
        val bundle = Bundle()
        // The "event" key only names the event, so it stays out of the parameters: for example,
        // {event=share, target=mail} logs "share" with target=mail.
        params.filterKeys { it != "event" }.forEach { (key, value) -> bundle.putString(key, value) }
        // A known article's id replaces any "article_id" the page sent, because it is put after
        // the page's parameters.
        article?.id?.let { bundle.putString("article_id", it) }
        analytics.logEvent(params["event"] ?: "web_event", bundle)
    }

    fun trackTagNavigation(name: String, id: String?) =
        analytics.logEvent("tag_navigation", bundleOf("tag_name" to name, "tag_id" to id))

    fun trackGalleryFullscreen(article: UnityArticle, slideShowId: String?) =
        analytics.logEvent("gallery_fullscreen", bundleOf("article_id" to article.id, "slideshow_id" to slideShowId))

    fun trackGallerySwipe(article: UnityArticle, data: GalleryTrackingData) = analytics.logEvent(
        "gallery_swipe",
        bundleOf(
            "article_id" to article.id,
            "slideshow_id" to data.slideShowId,
            "previous_position" to data.previousPosition,
            "position" to data.position,
            "fullscreen" to data.isFullscreen,
            "size" to data.size,
            "image_id" to data.imageId,
            "image_caption" to data.imageCaption
        )
    )

    fun onCustomMessageShown(key: String) = analytics.logEvent("custom_message_shown", bundleOf("message_key" to key))

    /**
     * dismissed: the message was closed with its cancel button rather than its action.
     */
    fun onCustomMessageInteraction(key: String, dismissed: Boolean) =
        analytics.logEvent("custom_message_interaction", bundleOf("message_key" to key, "dismissed" to dismissed))
}
