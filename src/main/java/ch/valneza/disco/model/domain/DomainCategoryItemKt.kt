/*
 * Converts SDK category items into domain items recursively, passing the same menuAvailableFor
 * callback down every level of children. It also classifies a domain item as the feed or the
 * weather page.
 */
@file:JvmName("DomainCategoryItemKt")

package ch.valneza.disco.model.domain

import ch.valneza.disco.R
import ch.valneza.disco.model.CategoryTypes
import ch.valneza.unity.domain.misc.string.StringProvider
import ch.valneza.unitysdk.data.model.CategoryItem

/**
 * The first ten arguments are positional, so their order must match the DomainCategoryItem
 * constructor. Highlighted is always false, and newWindow, menuType, tagName, tagId and authorId
 * stay null.
 */
fun CategoryItem.toDomainCategoryItem(
    menuAvailableFor: (CategoryItem) -> LinkedHashMap<String, Boolean>?,
): DomainCategoryItem = DomainCategoryItem(
    name,
    sectionTitle,
    feed,
    fullUrlPath,
    contentLink,
    categoryId,
    type,
    paywall,
    metadataID,
    pageStyle,
    children = children?.toDomainCategoryItems(menuAvailableFor = menuAvailableFor),
    networkItem = this,
    highlighted = false,
    menuAvailableFor = menuAvailableFor(this)
)

/**
 * Keeps input order, one domain item per entry; an empty list gives an empty list.
 */
fun List<CategoryItem>.toDomainCategoryItems(
    menuAvailableFor: (CategoryItem) -> LinkedHashMap<String, Boolean>?,
): List<DomainCategoryItem> =
    map { categoryItem -> categoryItem.toDomainCategoryItem(menuAvailableFor = menuAvailableFor) }

/** The home feed: the category of type feed. */
fun DomainCategoryItem.isFeed(): Boolean = type == CategoryTypes.FEED.categoryName

/** The weather page of the menu, known by its name. */
fun DomainCategoryItem.isWeatherDetail(stringProvider: StringProvider): Boolean =
    name == stringProvider.getString(R.string.MenuWeather)
