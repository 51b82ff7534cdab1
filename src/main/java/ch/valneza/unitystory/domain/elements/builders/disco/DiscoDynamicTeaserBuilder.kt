/*
 * Renders an embedded page from the element's url and turns a root-relative path into a full
 * address on the configured site. Validity depends only on a non-empty url, not on text.
 */
package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context
import android.text.TextUtils
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitysdk.config.EndpointConfigUtils
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

/** A teaser the site renders, embedded as its page. A path is taken relative to the site's address. */
open class DiscoDynamicTeaserBuilder(ctx: Context, private val endpointConfigUtils: EndpointConfigUtils) : TemplateBasedHtmlBuilder(ctx) {
    override val type: String get() = "dynamic-teaser"

    override fun isElementValid(element: DomainArticleElement, article: UnityArticle) = !element.url.isNullOrEmpty()

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String?
    ): String {
        val url = element.url.orEmpty()
        // For example, '/teaser/1' becomes fullWebSiteUrl + '/teaser/1'. A full address, or a path
        // without a leading slash, is used as given.
        val src = if (url.startsWith("/")) endpointConfigUtils.fullWebSiteUrl + url else url
        // Loaded by type, which DiscoFullscreenIFrameBuilder overrides.
        return loadArticleElementTemplate(type).replaceKey("url", TextUtils.htmlEncode(src))
    }
}
