package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

/** A slot "slideshow-<position>" that the slideshow overlay (its slides side by side) fills. */
class SlideshowBuilder(ctx: Context) : TemplateBasedHtmlBuilder(ctx) {
    override val type = "slideshow"

    override fun isElementValid(element: DomainArticleElement, article: UnityArticle) =
        !element.slideshow?.slides.isNullOrEmpty()
}
