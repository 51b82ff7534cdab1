package ch.valneza.disco.ui.screens.menu

import app.paywall.di2.MenuItemsProvider
import app.paywall.model.MenuItem
import app.paywall.model.MenuItemData
import app.paywall.model.PaywallItem
import ch.valneza.disco.model.MenuTypes
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.model.domain.DomainCategoryItemsContent

/**
 * Lays the menu out as a flat list: each category shown in the menu followed by its children, then
 * the links of the main menu and the app's own links (bookmarks).
 */
class MenuFlatMapper(private val menuItemsProvider: MenuItemsProvider) {

    fun map(content: DomainCategoryItemsContent): List<MenuItem> =
        ArrayList<MenuItem>().also { list ->
            add(list, content.listOfElements, 0)
            content.map[MenuTypes.MAIN_MENU]?.forEach { list.add(PaywallItem(it.name, it)) }
            list.addAll(menuItemsProvider.appLinks)
        }

    /** A category that the sitemap keeps out of the app's menu is left out with its children. */
    private fun add(list: MutableList<MenuItem>, items: List<DomainCategoryItem>, level: Int) {
        for (item in items) {
            if (item.menuAvailableFor?.get("app") == false) continue
            list.add(MenuItemData(item, level))
            item.children?.let { add(list, it, level + 1) }
        }
    }
}
