package ch.valneza.disco.model.data

/**
 * The app's menus as the server sends them; menu items point at sitemap categories by id, full
 * URL path or name.
 */
data class MenusResponse(val content: Content) {

    data class Content(val menus: List<Menu>) {

        data class Menu(val type: String?, val menuItems: List<MenuItem>?) {

            data class MenuItem(
                val categoryId: String? = null,
                val fullUrlPath: String? = null,
                val name: String? = null,
                val availableFor: LinkedHashMap<String, Boolean>? = null
            )
        }
    }
}
