package ch.valneza.unity.sdk.model.domain

import ch.valneza.unity.sdk.model.data.ArticleIcon

/**
 * A section header in a feed; identifier is its title.
 */
data class SectionItem @JvmOverloads constructor(
    val identifier: String? = null,
    val layout: String? = null,
    val ID: String? = null,
    val fullUrlPath: String? = null,
    val teaser: ArticleTeaser? = null,
    val customTypeIdentifier: String? = null,
    val shouldShowElementsCount: Boolean = false,
    val subtype: String? = null,
    val type: String? = null,
    val icon: ArticleIcon? = null,
    val url: String? = null,
    val showTitle: Boolean = true
) : FeedItem() {
    /** The section's own teaser, under the name the feed screen reads. */
    val articleTeaser: ArticleTeaser? get() = teaser
}
