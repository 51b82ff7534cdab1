/*
 * Renders links to site pages. Elements without a url are dropped. A url that starts with "/" gets
 * fullWebSiteUrl from EndpointConfigUtils put in front. The link text falls back to the url.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import android.text.TextUtils
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unitysdk.config.EndpointConfigUtils
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

/** A link to another page of the site; a path is taken relative to the site's address. */
class InternalLinkBuilder(
    ctx: Context,
    unityTargetConfig: UnityTargetConfig,
    private val endpointConfigUtils: EndpointConfigUtils
) : TemplateBasedHtmlBuilder(ctx) {
    override val type = "internal-link"

    override fun isElementValid(element: DomainArticleElement, article: UnityArticle) = !element.url.isNullOrEmpty()

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String?
    ): String {
        val url = element.url.orEmpty()
        // "/a/b" becomes fullWebSiteUrl + "/a/b". Any other url, including a relative one without
        // a leading slash, is used unchanged.
        val href = if (url.startsWith("/")) endpointConfigUtils.fullWebSiteUrl + url else url
        // Both href and text are HTML-escaped. A null text shows the url as written, not the
        // expanded href.
        return loadArticleElementTemplate(type)
            .replaceKey("url", TextUtils.htmlEncode(href))
            .replaceKey("text", TextUtils.htmlEncode(element.text ?: url))
    }
}
