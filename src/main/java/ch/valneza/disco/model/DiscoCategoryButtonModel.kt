/*
 * Feed item wrapping one category item; its content check always returns true.
 */
package ch.valneza.disco.model

import ch.valneza.disco.model.domain.DomainCategoryItem

data class DiscoCategoryButtonModel(
    var categoryItem: DomainCategoryItem
) : DiscoFeedItem() {

    override fun areContentTheSame(oldItem: DiscoFeedItem) = true

}
