package ch.valneza.disco.ui.screens.menu

import app.paywall.model.MenuItem
import app.paywall.model.MenuItemData
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.model.domain.DomainCategoryItemsContent

/** Lays the category tree out as the menu's flat list: each category followed by its children. */
class MenuFlatMapper {

    fun map(content: DomainCategoryItemsContent): List<MenuItem> =
        ArrayList<MenuItem>().also { add(it, content.listOfElements, 0) }

    private fun add(list: MutableList<MenuItem>, items: List<DomainCategoryItem>, level: Int) {
        for (item in items) {
            list.add(MenuItemData(item, level))
            item.children?.let { add(list, it, level + 1) }
        }
    }
}
