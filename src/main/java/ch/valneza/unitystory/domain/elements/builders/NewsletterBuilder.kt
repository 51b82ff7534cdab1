package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

/** A slot "newsletter-<position>" that the app's newsletter view (its sign-up row) fills. */
class NewsletterBuilder(ctx: Context) : TemplateBasedHtmlBuilder(ctx) {
    override val type = "newsletter"

    override fun isElementValid(element: DomainArticleElement, article: UnityArticle) = !element.url.isNullOrEmpty()
}
