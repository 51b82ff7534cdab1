package ch.valneza.disco.model

import ch.valneza.unity.sdk.model.data.ArticleContent
import ch.valneza.unity.sdk.model.data.StoryAuthor
import ch.valneza.unity.sdk.model.domain.ArticleTeaser

/** An article teaser row as the feed shows it, made from the feed's [articleTeaser]. */
data class UIArticleTeaserModel(
    val articleId: String? = null,
    val lead: String? = null,
    val title: String? = null,
    val supType: String? = null,
    val noOfComments: String? = null,
    val updated: String? = null,
    val published: String? = null,
    val category: String? = null,
    val imageUrl: String? = null,
    val focusPoint: ArticleContent.FocusPoint? = null,
    val imagePromColor: String? = null,
    var cellType: String? = null,
    val isBundleCell: Boolean = false,
    val articleTeaser: ArticleTeaser,
    val authors: List<StoryAuthor>? = null,
    val videoPlayerPreview: String? = null,
    val isUpdated: Boolean = false,
    val isLive: Boolean = false,
    val isBreakNews: Boolean = false,
    val isPremium: Boolean = false,
    var isFocus: Boolean = false,
    val isOpinion: Boolean = false,
    val isRead: Boolean = false,
    var articleType: ArticleType? = null,
    val groupName: String? = null,
    val highlight: String = "",
    val editorImageUrl: String? = null,
    val editorImageFocusPoint: ArticleContent.FocusPoint? = null,
    val embedUrl: String? = null,
    val isLeadVisible: Boolean = true,
    val isVideo: Boolean = false,
    val isVisualStryBundle: Boolean = false,
    val pushBottomMargin: Boolean = false,
) : DiscoFeedItem() {

    /** The time shown on the teaser, set when the feed is split into days. */
    var time: String? = null

    /** Teasers under a day header show no update time, no image and no comment count. */
    var isUpdatedAtVisible: Boolean = true
    var isImageHidden: Boolean = false
    var comments: String? = noOfComments

    val id: String?
        get() = articleId

    val linkedElement: ArticleTeaser
        get() = articleTeaser

    /** The lead teaser of a story bundle, above its related articles. */
    val isStoryBundleParent: Boolean
        get() = isVisualStryBundle

    /** The last related article of a story bundle: the one the feed mapper gives the bottom margin. */
    val isLastStoryBundle: Boolean
        get() = articleType == ArticleType.StoryBundle && pushBottomMargin

    /** Set on the last teaser of a most-popular list, under which the list's divider goes. */
    var isLastMostPopular: Boolean = false

    /** Big cells show an embedded page instead of their image. */
    val isBigItem: Boolean
        get() = cellType == "big"

    override fun areItemsTheSame(oldItem: DiscoFeedItem) = oldItem is UIArticleTeaserModel && oldItem.articleId == articleId

    override fun areContentTheSame(oldItem: DiscoFeedItem) = oldItem == this && (oldItem as UIArticleTeaserModel).time == time &&
        oldItem.isLastMostPopular == isLastMostPopular && oldItem.isImageHidden == isImageHidden &&
        oldItem.isUpdatedAtVisible == isUpdatedAtVisible && oldItem.comments == comments
}

/** The kind of list the teaser is shown in, by its cell type (a newsticker, most popular, …). */
fun UIArticleTeaserModel.listType(): String? = cellType
