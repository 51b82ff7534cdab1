package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context
import android.text.TextUtils
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitysdk.config.EndpointConfigUtils
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

/** An embedded page over the full width of the screen. A path is taken relative to the site's address. */
class DiscoFullscreenIFrameBuilder(ctx: Context, private val endpointConfigUtils: EndpointConfigUtils) : TemplateBasedHtmlBuilder(ctx) {
    override val type = "fullscreen-iframe"

    override fun isElementValid(element: DomainArticleElement, article: UnityArticle) = !element.url.isNullOrEmpty()

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String?
    ): String {
        val url = element.url.orEmpty()
        val src = if (url.startsWith("/")) endpointConfigUtils.fullWebSiteUrl + url else url
        return loadArticleElementTemplate(type).replaceKey("url", TextUtils.htmlEncode(src))
    }
}
