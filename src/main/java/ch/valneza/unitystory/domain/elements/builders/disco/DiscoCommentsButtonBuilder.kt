/*
 * Renders a link to the story's comments page on the configured web site, shown only for a story
 * with an id and commenting on. isElementValid stores the story in the shared article field and
 * build reads it back, so build needs an earlier isElementValid call for the same story.
 */
package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context
import android.text.TextUtils
import ch.valneza.unity.domain.misc.extensions.getUnityString
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitysdk.config.EndpointConfigUtils
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

/** A button that opens the story's comments screen. Shown only where the story allows comments. */
open class DiscoCommentsButtonBuilder(ctx: Context, private val endpointConfigUtils: EndpointConfigUtils) : TemplateBasedHtmlBuilder(ctx) {
    override val type: String get() = "comments-button"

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
        // Loads the template by type, so DiscoCommentsIframeBuilder gets its own template. For
        // example, story id 42 gives fullWebSiteUrl + '/42/comments', HTML-escaped for the
        // attribute.
        return loadArticleElementTemplate(type)
            .replaceKey("url", TextUtils.htmlEncode(endpointConfigUtils.fullWebSiteUrl + "/" + storyId + "/comments"))
            .replaceKey("label", context.getUnityString("AllComments"))
    }
}
