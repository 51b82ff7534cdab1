package ch.valneza.unity.sdk.model.data

import java.io.Serializable

/**
 * A story as the server sends it. tenantID and imageKey are set on the device before the story is
 * rendered.
 */
data class UnityArticle(
    var id: String? = null,
    val type: String? = null,
    val title: String? = null,
    val content: Content? = null,
    val settings: Settings? = null,
    var tenantID: String = "",
    var imageKey: String? = null
) : Serializable {

    val isPremium: Boolean
        get() = settings?.premium == true

    val isRenderInWebView: Boolean
        get() = settings?.renderedInWebView.toBoolean()

    val isLikeEnabled: Boolean
        get() = settings?.likesEnabled.toBoolean()

    val isAdsEnabled: Boolean
        get() = settings?.adsEnabled.toBoolean()

    val isCommentingEnabled: Boolean
        get() = settings?.commentingEnabled.toBoolean()

    val isSharingEnabled: Boolean
        get() = settings?.sharingEnabled.toBoolean()

    fun getVideoById(id: String): Media? = content?.media?.firstOrNull { it.id == id }

    data class Content(
        val meta: Meta? = null,
        val article: Body? = null,
        val paywall: Paywall? = null,
        val media: List<Media>? = null,
        val slides: List<EmbeddedStandaloneSlide>? = null,
        var nextpage: String? = null
    ) : Serializable

    data class Meta(
        val url: String? = null,
        val teaser: Teaser? = null,
        val mainCategoryName: String? = null,
        val mainCategoryFullUrlPath: String? = null,
        val published: String? = null,
        val updated: String? = null,
        val reduced: Boolean? = null,
        val commentEnabled: Boolean? = null,
        val authors: List<StoryAuthor>? = null,
        val tags: List<Tag>? = null,
        val clientdata: ClientData? = null,
        val relatedContent: ArticleContent.RelatedContent? = null
    ) : Serializable

    data class Teaser(val default: Link? = null) : Serializable

    data class Link(val url: String? = null) : Serializable

    data class Body(val elements: List<Element>? = null) : Serializable

    /** One block of the story body; containers nest further elements. A video's id is its media's. */
    data class Element(
        val type: String? = null,
        val text: String? = null,
        val image: Image? = null,
        val elements: List<Element>? = null,
        val url: String? = null,
        val id: String? = null
    ) : Serializable

    /** A video of the story; the flags are set on the device when it is played. */
    data class Media(val id: String? = null) : Serializable {
        var isNow: Boolean = false
        var userTriggered: Boolean = false
        var channelUnity: String? = null
    }

    /** One slide of a standalone slideshow (gallery). */
    data class EmbeddedStandaloneSlide(val image: Image? = null) : Serializable
}
