package ch.valneza.disco.model

import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.unity.sdk.model.domain.SectionItem

/** A section title row; it may lead to a category, and the history may keep it. */
data class UISectionItem(
    val sectionModel: SectionItem,
    val categoryItem: DomainCategoryItem? = null,
    val shouldAddToHistory: Boolean = false
) : DiscoFeedItem() {
    override fun areContentTheSame(oldItem: DiscoFeedItem) = oldItem == this
}
