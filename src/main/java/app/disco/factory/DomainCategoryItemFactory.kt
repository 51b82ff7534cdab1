package app.disco.factory

import ch.valneza.disco.model.MenuTypes
import ch.valneza.disco.model.data.MenusResponse.Content.Menu.MenuItem
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.model.domain.toDomainCategoryItem
import ch.valneza.unitysdk.data.model.CategoryItem

object DomainCategoryItemFactory {

    /**
     * One item per menu entry: the sitemap category the entry points at, or, when it points at
     * none, an item made of the entry itself. Null without entries.
     */
    fun buildDomainCategoryItems(
        menuType: MenuTypes,
        menuItems: List<MenuItem>?,
        findCategory: (MenuItem) -> CategoryItem?
    ): List<DomainCategoryItem>? = menuItems?.map { menuItem ->
        findCategory(menuItem)?.toDomainCategoryItem { it.availableFor }?.copy(menuType = menuType)
            ?: DomainCategoryItem(
                name = menuItem.name,
                fullUrlPath = menuItem.fullUrlPath,
                categoryId = menuItem.categoryId,
                menuType = menuType,
                menuAvailableFor = menuItem.availableFor
            )
    }
}
