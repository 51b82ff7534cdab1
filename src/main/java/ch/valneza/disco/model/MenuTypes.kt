package ch.valneza.disco.model

/** The menus of the app as the menus feed names them; the sitemap is the whole category tree. */
enum class MenuTypes(val type: String) {
    TOP_NAVIGATION("topNavigation"),
    MAIN_MENU("mainMenu"),
    SITEMAP("sitemap")
}
