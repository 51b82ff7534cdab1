/*
 * Holds one menu entry as a node of a tree. Every field defaults to null, so an entry can be built
 * from partial data. The children field nests further entries of the same type.
 */
package ch.valneza.disco.model.domain

import ch.valneza.disco.model.MenuTypes
import ch.valneza.unity.sdk.model.data.Paywall
import ch.valneza.unitysdk.data.model.CategoryItem
import java.io.Serializable

/**
 * The var fields, such as feed, children and menuAvailableFor, can be reassigned after
 * construction. Doing so changes the data-class equals and hashCode of an instance already stored
 * as a hash key.
 */
data class DomainCategoryItem(
    val name: String? = null,
    var sectionTitle: String? = null,
    var feed: String? = null,
    var fullUrlPath: String? = null,
    var contentLink: String? = null,
    val categoryId: String? = null,
    val type: String? = null,
    val paywall: Paywall? = null,
    val metadataID: String? = null,
    val pageStyle: String? = null,
    var children: List<DomainCategoryItem>? = null,
    val networkItem: CategoryItem? = null,
    val highlighted: Boolean? = null,
    val newWindow: Boolean? = null,
    val menuType: MenuTypes? = null,
    var menuAvailableFor: LinkedHashMap<String, Boolean>? = null,
    var tagName: String? = null,
    var tagId : String? = null,
    var authorId: String? =null,

) : Serializable
