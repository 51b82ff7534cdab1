package ch.valneza.unity.sdk.model.data

import java.io.Serializable

/**
 * The content of a feed item: what a teaser shows.
 */
data class ArticleContent(
    val url: String? = null,
    val title: String? = null,
    val titleHeader: String? = null,
    val lead: String? = null,
    val image: Image? = null,
    val embedUrl: String? = null,
    val useEmbedUrl: Boolean? = null,
    val openInNewWindow: Boolean? = null,
    val updated: String? = null,
    val published: String? = null,
    val settings: Settings? = null,
    val styles: Label? = null,
    val kickword: Label? = null,
    val authors: List<StoryAuthor>? = null,
    val relatedContent: RelatedContent? = null
) : Serializable {

    data class ImageVariant(val src: String? = null, val focusPoint: FocusPoint? = null) : Serializable

    data class FocusPoint(val x: Float, val y: Float) : Serializable

    data class Label(val name: String? = null) : Serializable

    data class RelatedContent(
        var displayAsBundle: Boolean? = null,
        val content: List<ArticleItem>? = null
    ) : Serializable
}
