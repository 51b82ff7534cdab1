/*
 * Feed item pairing an external link teaser with display text, call-to-action fields, bottom
 * margin and link type.
 */
package ch.valneza.disco.model

import ch.valneza.unity.sdk.model.domain.ExternalLinkTeaser

data class DiscoEmbedTeaser(
    var linkedElement: ExternalLinkTeaser,
    var title: String?,
    var description: String?,
    var ctaButtonText: String?,
    var ctaButtonLink: String?,
    var marginBottomSize: String?,
    var ctaLinkType: String?,
) : DiscoFeedItem() {

    /**
     * Only the wrapped teaser is compared; the other fields never affect this result.
     */
    override fun areContentTheSame(oldItem: DiscoFeedItem) =
        oldItem is DiscoEmbedTeaser && oldItem.linkedElement.areContentTheSame(linkedElement)

}
