package ch.valneza.unitystory.domain.elements.builders

import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.domain.model.DomainArticleElement

/**
 * Turns the story elements of one type into HTML. elementsCallback renders child elements with
 * the whole builder set.
 */
interface HtmlBuilder {
    val type: String

    fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: ((List<DomainArticleElement>?) -> String?)
    ): String

    fun isElementValid(element: DomainArticleElement, article: UnityArticle): Boolean
}
