package ch.valneza.unitystory.domain.elements

import android.content.Context
import android.text.TextUtils
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder
import ch.valneza.unitystory.domain.model.DomainArticleElement

/**
 * Renders a list of story elements in order, each by the builder of its type (children through
 * the same set). An element no builder takes shows its text as a plain block; an element its
 * builder finds invalid is left out.
 */
open class ElementListBuilder(
    protected val context: Context,
    protected val unityTargetConfig: UnityTargetConfig,
    elementHandlers: Set<HtmlBuilder>
) {
    private val builders = elementHandlers.associateBy { it.type }

    /**
     * With displayMargins each element is wrapped in a block with the element margin, the last
     * one with the big margin when createBigMarginAtLastElement.
     */
    fun produceHtmlFromElements(
        displayMargins: Boolean,
        elements: List<DomainArticleElement>?,
        createBigMarginAtLastElement: Boolean,
        article: UnityArticle
    ): StringBuilder {
        val parts = elements.orEmpty().mapIndexedNotNull { index, element -> buildElement(element, index, article) }
        val html = StringBuilder()
        parts.forEachIndexed { index, part ->
            if (displayMargins) {
                val big = createBigMarginAtLastElement && index == parts.lastIndex
                html.append(if (big) "<div class=\"element big-margin\">" else "<div class=\"element\">")
                    .append(part).append("</div>\n")
            } else {
                html.append(part)
            }
        }
        return html
    }

    private fun buildElement(element: DomainArticleElement, position: Int, article: UnityArticle): String? {
        val builder = builders[element.type]
            ?: return element.text?.takeIf { it.isNotEmpty() }?.let {
                "<div class=\"element-${TextUtils.htmlEncode(element.type.orEmpty())}\">${TextUtils.htmlEncode(it)}</div>"
            }
        if (!builder.isElementValid(element, article)) return null
        return builder.build(element, position) { children ->
            produceHtmlFromElements(false, children, false, article).toString()
        }
    }
}
