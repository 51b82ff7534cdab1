/*
 * Describes one category node with its links, type fields and paywall; children and parentCategory
 * let items form a tree, and Serializable lets an item be stored or passed whole.
 */
package ch.valneza.unitysdk.data.model

import ch.valneza.unity.sdk.model.data.Paywall

import java.io.Serializable

data class CategoryItem(
    val id: Long = 0,
    var name: String? = null,
    var sectionTitle: String? = null,
    var feed: String? = null,
    var fullUrlPath: String? = null,
    var contentLink: String? = null,
    val subcategory: String? = null,
    val categoryId: String? = null,
    val categoryType: String? = null,
    val type: String? = null,
    val paywall: Paywall? = null,
    val metadataID: String? = null,
    val pageStyle: String? = null,
    var children: List<CategoryItem>? = null,
    var parentCategory: CategoryItem? = null,
    val subtitle: String? = null,
    val meta: CategoryMeta? = null
) : Serializable {
    /**
     * Declared in the body, so this and visibility are left out of equals, hashCode, toString and
     * copy.
     */
    var availableFor: LinkedHashMap<String, Boolean>? = null
    var visibility: LinkedHashMap<String, Boolean>? = null
}
