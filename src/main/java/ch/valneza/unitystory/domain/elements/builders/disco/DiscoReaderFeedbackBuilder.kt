/*
 * Renders the reader-feedback line with a localized text, a link label and the story's page URL.
 * isElementValid accepts every element and keeps the story that build then reads, so the two must
 * run in that order for the same story.
 */
package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context
import android.text.TextUtils
import ch.valneza.unity.domain.misc.extensions.getUnityString
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

/** A line inviting readers to report a mistake; its link goes to the bridge's openReaderFeedback. */
class DiscoReaderFeedbackBuilder(ctx: Context, unityTargetConfig: UnityTargetConfig) : TemplateBasedHtmlBuilder(ctx) {
    override val type = "reader-feedback"

    /**
     * Unlike the base rule, neither text nor children are required.
     */
    override fun isElementValid(element: DomainArticleElement, article: UnityArticle): Boolean {
        this.article = article
        return true
    }

    /**
     * With no stored story or no meta URL, {{url}} gets an empty string.
     */
    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String?
    ) = loadArticleElementTemplate(type)
        .replaceKey("text", context.getUnityString("ReaderFeedbackText"))
        .replaceKey("link", context.getUnityString("ReaderFeedbackLink"))
        .replaceKey("url", TextUtils.htmlEncode(article?.content?.meta?.url.orEmpty()))
}
