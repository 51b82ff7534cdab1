package ch.valneza.unity.ui.feature.articles.model

import ch.valneza.unitysdk.data.model.article.ContentData

/** A loaded feed: where it came from and what it held. */
data class ArticleFeed(val url: String, val contentData: ContentData?)
