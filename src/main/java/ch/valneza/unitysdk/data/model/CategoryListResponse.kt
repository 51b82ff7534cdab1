package ch.valneza.unitysdk.data.model

/**
 * The category sitemap: the top-level categories, each with its children.
 */
data class CategoryListResponse(val sitemap: List<CategoryItem>? = null)
