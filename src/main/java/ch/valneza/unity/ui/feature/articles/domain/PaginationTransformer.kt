/*
 * Maps each element of a loaded feed page to the kind of feed row that its item type calls for,
 * keeping their order. A null page, or a page without elements, gives an empty list.
 */
package ch.valneza.unity.ui.feature.articles.domain

import ch.valneza.unity.sdk.model.data.ArticleItem
import ch.valneza.unity.sdk.model.data.ArticleItemType
import ch.valneza.unity.sdk.model.data.toArticleTeaser
import ch.valneza.unity.sdk.model.data.toAuthorItem
import ch.valneza.unity.sdk.model.data.toExternalLinkTeaser
import ch.valneza.unity.sdk.model.data.toSectionItem
import ch.valneza.unity.sdk.model.data.toTagItem
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unitysdk.data.model.article.ContentData

/** Turns a loaded page of a feed into its rows, in order. */
class PaginationTransformer {

    fun transform(contentData: ContentData?): List<FeedItem> = contentData?.elements.orEmpty().map { it.toFeedItem() }

    /**
     * Section, author, tag and embed items get their own kinds of row. Every other type, ads
     * included, becomes an article teaser.
     */
    private fun ArticleItem.toFeedItem(): FeedItem = when (type) {
        ArticleItemType.SECTION -> toSectionItem()
        ArticleItemType.AUTHOR -> toAuthorItem()
        ArticleItemType.TAG -> toTagItem()
        ArticleItemType.EMBED -> toExternalLinkTeaser()
        else -> toArticleTeaser()
    }
}
