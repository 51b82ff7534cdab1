/*
 * Extension functions that convert an ArticleItem into domain models: article teasers, slider
 * content, tags, widget sections, external link teasers, authors and section items. Each builds a
 * new object from the item's own fields and its optional content, and none keeps state, so they
 * can be called in any order. toSectionItem reuses toArticleTeaser for its teaser. The JvmName
 * makes Java callers see these as static methods of ArticleItemKt.
 */
@file:JvmName("ArticleItemKt")

package ch.valneza.unity.sdk.model.data

import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unity.sdk.model.domain.AuthorItem
import ch.valneza.unity.sdk.model.domain.ExternalLinkTeaser
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.sdk.model.domain.SectionContent
import ch.valneza.unity.sdk.model.domain.SectionItem
import ch.valneza.unity.sdk.model.domain.SectionWidgetContent
import ch.valneza.unity.sdk.model.domain.TagItem

/**
 * Subtitle and teaserUrl are always null and lead is always empty; the embed fields are null
 * whenever content is null.
 */
fun ArticleItem.toArticleTeaser(): ArticleTeaser {
    return ArticleTeaser(
        id = id,
        category = category,
        pointerCategoryID = pointerCategoryID,
        layout = layout,
        subtitle = null,
        type = type,
        subtype = subtype,
        feed = feed,
        clientdata = clientdata,
        content = content,
        teaserUrl = null,
        title = title,
        lead = "",
        embedUrl = content?.embedUrl,
        useEmbedUrl = content?.useEmbedUrl,
        fullUrlPath = fullUrlPath,
        transformTime = transformTime,
        hasFullContent = hasFullContent,
        icon = icon
    )
}

/**
 * The elements list is always empty, and the url falls back to identifier when content or its url
 * is null.
 */
fun ArticleItem.toSliderItem(): SectionContent {
    return SectionContent(
        _id = pointerCategoryID,
        title = title,
        type = type,
        elements = emptyList(),
        url = content?.url ?: identifier
    )
}

/**
 * The item's title becomes the identifier, while the title and description come from content's
 * title and lead.
 */
fun ArticleItem.toTagItem(): TagItem {
    return TagItem(
        identifier = title,
        title = content?.title,
        description = content?.lead,
        imageVariant = content?.image
    )
}

/**
 * The arguments pass through unchanged, so a null items list stays null; layoutIdentifier defaults
 * to 0.
 */
fun ArticleItem.toWidgetSection(
    items: List<FeedItem>?,
    headerIcon: ArticleIcon? = null,
    layoutIdentifier: Int? = 0,
    sortID: String? = null,
    subtype: String? = null
): SectionWidgetContent {
    return SectionWidgetContent(
        id = this.id,
        identifier = this.title,
        type = this.type,
        customTypeIdentifier = this.customTypeIdentifier,
        items = items,
        headerIcon = headerIcon,
        _layoutIdentifier = layoutIdentifier,
        sortID = sortID,
        subtype = subtype
    )
}

/**
 * When content is null, all four fields are null.
 */
fun ArticleItem.toExternalLinkTeaser(): ExternalLinkTeaser {
    return ExternalLinkTeaser(
        openInNewWindow = content?.openInNewWindow,
        embedUrl = content?.embedUrl,
        useEmbeddedUrl = content?.useEmbedUrl,
        url = content?.url,
    )
}

fun ArticleItem.toAuthorItem(): AuthorItem {
    // A linkedObject that is null or of another type yields a default AuthorItem.
    return if (linkedObject is AuthorCategory) {
        val authorCategory = linkedObject as AuthorCategory
        AuthorItem(
            firstName = authorCategory.firstName,
            lastName = authorCategory.lastName,
            twitterHash = authorCategory.twitterHash,
            description = if (authorCategory.longBiography?.text.isNullOrEmpty()) {
                authorCategory.shortBiography?.text
            } else {
                authorCategory.longBiography?.text
            },
            longBio = authorCategory.longBiography,
            shorBio = authorCategory.shortBiography,
            imageVariant = authorCategory.userImage
        )
    } else {
        AuthorItem()
    }
}

fun ArticleItem.toSectionItem(): SectionItem {
    return SectionItem(
        identifier = title,
        layout = layout,
        ID = pointerCategoryID,
        fullUrlPath = fullUrlPath,
        teaser = this.toArticleTeaser(),
        customTypeIdentifier = customTypeIdentifier,
        shouldShowElementsCount = showTitle?.toBoolean() ?: false,
        subtype = subtype,
        type = type,
        icon = icon,
        url = url
    )
}
