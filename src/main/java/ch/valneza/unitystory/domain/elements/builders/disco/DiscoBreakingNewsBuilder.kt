/*
 * Renders a breaking-news element with the base template fill, then adds the localized indicator
 * label. Whether it shows follows the base rule of text or children.
 */
package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context
import ch.valneza.unity.domain.misc.extensions.getUnityString
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

/** A breaking-news line with its marker. */
class DiscoBreakingNewsBuilder(ctx: Context) : TemplateBasedHtmlBuilder(ctx) {
    override val type = "breaking-news"

    /**
     * The base fill runs first, so {{label}} is the last key replaced.
     */
    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String?
    ) = super.build(element, positionInParent, elementsCallback)
        .replaceKey("label", context.getUnityString("BreakingNewsIndicator"))
}
