/*
 * Hooks ad elements to the inherited template rendering and adds its own validity check.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

/** A slot "adview-<position>" that the native ad overlay fills. */
open class AdBuilder(ctx: Context) : TemplateBasedHtmlBuilder(ctx) {
    /**
     * This is the key ElementListBuilder uses to pick this builder for "ad" elements.
     */
    override val type = "ad"

    /**
     * An element whose adUnitId is null or empty is left out of the page.
     */
    override fun isElementValid(element: DomainArticleElement, article: UnityArticle) =
        !element.adUnitId.isNullOrEmpty()
}
