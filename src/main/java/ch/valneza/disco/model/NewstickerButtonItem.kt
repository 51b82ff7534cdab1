package ch.valneza.disco.model

import ch.valneza.disco.model.domain.DomainCategoryItem

/** The button below a newsticker that opens the newsticker category. */
data class NewstickerButtonItem(val categoryItem: DomainCategoryItem) : DiscoFeedItem() {
    override fun areContentTheSame(oldItem: DiscoFeedItem) = true
}
