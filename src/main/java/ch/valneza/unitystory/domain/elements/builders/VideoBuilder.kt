/*
 * Renders video elements into the "video" template, inserting the element id as given.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

/** A slot "video-<id>" that the native video player overlay fills. */
class VideoBuilder(ctx: Context, unityTargetConfig: UnityTargetConfig) : TemplateBasedHtmlBuilder(ctx) {
    override val type = "video"

    /**
     * Only a null id is rejected; an empty id still passes.
     */
    override fun isElementValid(element: DomainArticleElement, article: UnityArticle) = element.id != null

    /**
     * Through ElementListBuilder the id is non-null here, because isElementValid ran first and
     * rejected null.
     */
    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String?
    ) = loadArticleElementTemplate(type).replaceKey("id", element.id)
}
