package ch.valneza.disco.model.domain

/** Asks the main screen to show a category (from the menu, a deep link or a feed row). */
data class MenuScreenSharedModel(val categoryItem: DomainCategoryItem)
