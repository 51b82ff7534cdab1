package app.disco.factory

import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.unity.sdk.model.domain.UnityStoryTrackModel

/**
 * Builds the tracking data a story is opened with: the story, where it was opened from
 * ([UnityStoryTrackModel.channelUnity]) and its place, from 1, in the list it was chosen from.
 */
class TdaTrackingUtils {

    /** A story opened from outside a list; [section] names where (a push, a link). */
    fun getTDATrackingData(storyId: String?, section: String? = null) =
        UnityStoryTrackModel(id = storyId, channelUnity = section)

    /** A story chosen among the related stories shown under story [section]. */
    fun getTDATrackingData(storyId: String?, relatedItems: List<DiscoFeedItem>?, section: String?) =
        UnityStoryTrackModel(storyId, position(relatedItems?.indexOfFirst { (it as? UIArticleTeaserModel)?.id == storyId }), channelUnity = section)

    /** A story chosen as [item] of the feed [items] shown in [origin]. */
    fun createTrackModel(storyId: String?, items: List<DiscoFeedItem>?, origin: String?, item: DiscoFeedItem) =
        UnityStoryTrackModel(storyId, position(items?.indexOf(item)), channelUnity = origin)

    private fun position(index: Int?) = index?.takeIf { it >= 0 }?.plus(1)
}
