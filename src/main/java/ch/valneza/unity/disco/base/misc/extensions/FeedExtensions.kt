package ch.valneza.unity.disco.base.misc.extensions

import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unity.sdk.model.domain.FeedItem

/** Each teaser gets the cell its layout maps to; a layout without a mapping names its own cell. */
fun MutableList<FeedItem>.setDiscoCellsTypes(layoutMapping: Map<String, String>) {
    forEach { if (it is ArticleTeaser) it.cellType = layoutMapping[it.layout] ?: it.layout }
}
