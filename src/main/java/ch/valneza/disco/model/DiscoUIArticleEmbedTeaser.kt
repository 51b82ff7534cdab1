package ch.valneza.disco.model

import ch.valneza.unity.sdk.model.domain.ExternalLinkTeaser

/** An article teaser that shows an embedded page, loaded from [linkedElement]. */
data class DiscoUIArticleEmbedTeaser(
    val articleElement: UIArticleTeaserModel,
    val linkedElement: ExternalLinkTeaser
) : DiscoFeedItem() {
    override fun areItemsTheSame(oldItem: DiscoFeedItem) =
        oldItem is DiscoUIArticleEmbedTeaser && oldItem.articleElement.areItemsTheSame(articleElement)

    override fun areContentTheSame(oldItem: DiscoFeedItem) = oldItem == this
}
