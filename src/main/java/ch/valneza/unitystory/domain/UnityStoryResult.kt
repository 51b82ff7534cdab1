package ch.valneza.unitystory.domain

import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.domain.model.DomainArticleElement

/**
 * A loaded story with its HTML (null when the story is not shown as HTML). htmlImages holds the
 * story's top-level elements in page order: the number in an overlay id such as "adview-3" is an
 * index into it.
 */
data class UnityStoryResult(
    val articleDetails: UnityArticle,
    val unityHtml: String?,
    val isNetworkAvailable: Boolean,
    val deepLink: String?,
    val htmlImages: List<DomainArticleElement>
) {
    val unityArticle: UnityArticle get() = articleDetails
    val shareUrl: String? get() = deepLink
    val elements: List<DomainArticleElement> get() = htmlImages
}
