package ch.valneza.disco.model

/** The kinds of sitemap categories: the home feed, a group of categories, a link out or in. */
enum class CategoryTypes(val categoryName: String) {
    FEED("feed"),
    GROUP("group"),
    EXTERNAL("external"),
    INTERNAL("internal")
}
