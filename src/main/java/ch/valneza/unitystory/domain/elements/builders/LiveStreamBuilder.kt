/*
 * Renders live stream elements by placing their HTML-escaped url into the template named by type.
 * Elements with no url are left out.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import android.text.TextUtils
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

/** A live stream, embedded as the page the element names. */
class LiveStreamBuilder(ctx: Context) : TemplateBasedHtmlBuilder(ctx) {
    override val type = "livestream"

    /**
     * Rejects null and empty urls, so through ElementListBuilder build never reaches the orEmpty
     * fallback.
     */
    override fun isElementValid(element: DomainArticleElement, article: UnityArticle) = !element.url.isNullOrEmpty()

    /**
     * The template is looked up by type, so overriding templateName would not change it here.
     */
    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String?
    ) = loadArticleElementTemplate(type).replaceKey("url", TextUtils.htmlEncode(element.url.orEmpty()))
}
