package ch.valneza.disco.model

import ch.valneza.unity.sdk.model.data.ArticleContent
import ch.valneza.unity.sdk.model.domain.TagItem

/** The head of a tag's feed: its image and text. */
data class DiscoTagItem(
    val tagItem: TagItem,
    val teaserImage: String?,
    val letterBoxColor: String?,
    val focusPoint: ArticleContent.FocusPoint?
) : DiscoFeedItem() {
    override fun areContentTheSame(oldItem: DiscoFeedItem) = oldItem == this
}
