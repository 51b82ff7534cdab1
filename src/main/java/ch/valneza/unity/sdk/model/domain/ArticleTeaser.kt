package ch.valneza.unity.sdk.model.domain

import ch.valneza.unity.sdk.model.data.ArticleContent
import ch.valneza.unity.sdk.model.data.ArticleIcon
import ch.valneza.unity.sdk.model.data.ClientData

/**
 * A story teaser in a feed. cellType, imageKey and readAt are set on the device.
 */
data class ArticleTeaser(
    val id: String,
    val category: String? = null,
    val pointerCategoryID: String? = null,
    val layout: String? = null,
    val subtitle: String? = null,
    val type: String? = null,
    val subtype: String? = null,
    val feed: String? = null,
    val clientdata: ClientData? = null,
    val content: ArticleContent? = null,
    val teaserUrl: String? = null,
    val title: String? = null,
    val lead: String? = null,
    val embedUrl: String? = null,
    val useEmbedUrl: Boolean? = null,
    val fullUrlPath: String? = null,
    val transformTime: String? = null,
    val hasFullContent: Boolean = false,
    val icon: ArticleIcon? = null
) : FeedItem() {
    var cellType: String? = null
    var imageKey: String? = null
    var readAt: Long? = null

    /** [subtype] under the name the feed screen reads. */
    val subType: String? get() = subtype

    override fun areItemsTheSame(oldItem: FeedItem) = oldItem is ArticleTeaser && oldItem.id == id
}
