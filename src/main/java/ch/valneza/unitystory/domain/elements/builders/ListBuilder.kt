/*
 * Renders a bulleted list directly from its children's text. elementsCallback is not called, so
 * the children's own types and builders play no part.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import android.text.TextUtils
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

/** A bulleted list: one item per child (a poll's answers, numbered by data-answer-id). */
class ListBuilder(ctx: Context, unityTargetConfig: UnityTargetConfig) : TemplateBasedHtmlBuilder(ctx) {
    override val type = "unordered-list"

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String?
    ): String {
        // data-answer-id is the zero-based index, so three children get 0, 1 and 2. Each text is
        // escaped, and a null text gives an empty item.
        val items = element.elements.orEmpty().mapIndexed { index, item ->
            "<li data-answer-id=\"$index\">${TextUtils.htmlEncode(item.text.orEmpty())}</li>"
        }
        // An element with no children fills items with an empty string.
        return loadArticleElementTemplate(type).replaceKey("items", items.joinToString(""))
    }
}
