package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context
import android.text.TextUtils
import ch.valneza.unity.domain.misc.extensions.getUnityString
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitysdk.config.EndpointConfigUtils
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

/** The story's comments page, embedded (reported as "commentsIframe"). Shown only where the story allows comments. */
class DiscoCommentsIframeBuilder(ctx: Context, private val endpointConfigUtils: EndpointConfigUtils) : TemplateBasedHtmlBuilder(ctx) {
    override val type = "comments-iframe"

    override fun isElementValid(element: DomainArticleElement, article: UnityArticle): Boolean {
        this.article = article
        return article.id != null && article.isCommentingEnabled
    }

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String?
    ): String {
        val storyId = article?.id.orEmpty()
        return loadArticleElementTemplate(type)
            .replaceKey("url", TextUtils.htmlEncode(endpointConfigUtils.fullWebSiteUrl + "/" + storyId + "/comments"))
            .replaceKey("label", context.getUnityString("AllComments"))
    }
}
