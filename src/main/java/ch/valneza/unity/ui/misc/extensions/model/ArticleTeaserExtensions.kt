package ch.valneza.unity.ui.misc.extensions.model

import androidx.paging.PagedList
import ch.valneza.unity.sdk.model.data.ArticleItemType
import ch.valneza.unity.sdk.model.data.firebase.UnityImageSizes
import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unity.sdk.model.domain.FeedItem

fun ArticleTeaser.isAdvertisment(): Boolean = type == ArticleItemType.AD

/** The image variant to load for this device; phones fall back to "400px". */
fun UnityImageSizes.getImageVariantKey(isTablet: Boolean): String =
    (if (isTablet) tablet else phone) ?: "400px"

/** Each loaded teaser is shown in the cell its layout names. */
fun PagedList<FeedItem>.setCellsType(): PagedList<FeedItem> {
    forEach { if (it is ArticleTeaser) it.cellType = it.layout }
    return this
}
