/*
 * Feed item wrapping only an external link teaser; content equality is delegated to it.
 */
package ch.valneza.disco.model

import ch.valneza.unity.sdk.model.domain.ExternalLinkTeaser

data class DiscoExternalLinkTeaser(
    var linkedElement: ExternalLinkTeaser
) : DiscoFeedItem() {

    override fun areContentTheSame(oldItem: DiscoFeedItem) =
        oldItem is DiscoExternalLinkTeaser && oldItem.linkedElement.areContentTheSame(linkedElement)

}
