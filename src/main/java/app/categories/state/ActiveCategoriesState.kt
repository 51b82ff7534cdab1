package app.categories.state

import ch.valneza.disco.model.domain.DomainCategoryItem

/** What the category bar shows: the tabs, the chosen one and the level's home item. */
data class ActiveCategoriesState(
    val items: List<DomainCategoryItem>,
    val currentItem: DomainCategoryItem?,
    val defaultHome: DomainCategoryItem?,
    val homeEnabled: Boolean,
    val isLoading: Boolean,
    val showSwipe: Boolean,
    val isAnimated: Boolean,
)
