/*
 * Renders the element's children as tag spans under a localized title. Each child's text serves as
 * both data-name and visible label, and its url as data-feed, all HTML-escaped.
 */
package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context
import android.text.TextUtils
import ch.valneza.unity.domain.misc.extensions.getUnityString
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

/** The story's tags (its children: text is the name, url the feed); a tap opens the tag's feed. */
class DiscoTagsBuilder(ctx: Context) : TemplateBasedHtmlBuilder(ctx) {
    override val type = "tags"

    /**
     * Needs at least one child; the element's own text plays no part.
     */
    override fun isElementValid(element: DomainArticleElement, article: UnityArticle) =
        !element.elements.isNullOrEmpty()

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String?
    ): String {
        // Spans are joined without a separator. For example, a child with text 'Sport' and url
        // '/sport' gives data-name="Sport", data-feed="/sport" and the label Sport; null fields
        // give empty strings.
        val tags = element.elements.orEmpty().joinToString("") {
            "<span class=\"tag\" data-name=\"${TextUtils.htmlEncode(it.text.orEmpty())}\" " +
                    "data-feed=\"${TextUtils.htmlEncode(it.url.orEmpty())}\">${TextUtils.htmlEncode(it.text.orEmpty())}</span>"
        }
        return loadArticleElementTemplate(type)
            .replaceKey("title", context.getUnityString("StoryTagsTitle"))
            .replaceKey("tags", tags)
    }
}
