package ch.valneza.unitysdk.data.model

import ch.valneza.unity.sdk.model.data.ArticleItem

/**
 * One page of search results and the number of hits over all pages.
 */
data class SearchResult(val totalHits: Int = 0, val elements: List<ArticleItem>? = null)
