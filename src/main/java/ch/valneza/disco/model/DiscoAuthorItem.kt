/*
 * Feed item wrapping an author with image URL, colour, focus point and optional HTML and
 * description; both comparisons go through the wrapped author.
 */
package ch.valneza.disco.model

import ch.valneza.unity.sdk.model.data.ArticleContent
import ch.valneza.unity.sdk.model.domain.AuthorItem

data class DiscoAuthorItem(
    var linkedElement: AuthorItem,
    var imageUrl: String?,
    var imageColor: String?,
    var focusPoint: ArticleContent.FocusPoint?,
    var htmlContent: String? = null,
    var description: String? = null
) : DiscoFeedItem() {

    /**
     * Only the wrapped author is checked, so the image and text fields never affect either result.
     */
    override fun areItemsTheSame(oldItem: DiscoFeedItem) =
        oldItem is DiscoAuthorItem && oldItem.linkedElement.areItemsTheSame(linkedElement)

    override fun areContentTheSame(oldItem: DiscoFeedItem) =
        oldItem is DiscoAuthorItem && oldItem.linkedElement.areContentTheSame(linkedElement)
}
