/*
 * Groups domain items by menu type; listOfElements builds a new list of the sitemap entries, empty
 * when that key is absent.
 */
package ch.valneza.disco.model.domain

import ch.valneza.disco.model.MenuTypes

data class DomainCategoryItemsContent(
    val map: Map<MenuTypes, List<DomainCategoryItem>>,
) {
    val listOfElements: List<DomainCategoryItem>
        get() = ArrayList<DomainCategoryItem>().apply {
            addAll(map[MenuTypes.SITEMAP] ?: emptyList())
        }
}
