/*
 * Renders image elements. isElementValid records the story, and build uses that story's imageKey
 * to choose which variant's src fills the template, along with the escaped image id and caption.
 * ElementListBuilder calls isElementValid right before build for each element, so build sees the
 * story from the last check.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import android.text.TextUtils
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

/**
 * A story image in the rendition the story's imageKey names (else its first one), with its
 * caption; a tap goes to the bridge's tapOnStoryImage.
 */
open class ImageBuilder(ctx: Context) : TemplateBasedHtmlBuilder(ctx) {
    override val type = "image"

    override fun isElementValid(element: DomainArticleElement, article: UnityArticle): Boolean {
        // This side effect is required: build has no article parameter and reads the stored one.
        this.article = article
        return element.isValidImage()
    }

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String?
    ): String {
        val variants = element.image?.variants.orEmpty()
        // With imageKey "wide" and variants small and wide, wide is chosen. A missing or null key
        // falls back to the map's first variant. No variants gives an empty src.
        val variant = variants[article?.imageKey] ?: variants.values.firstOrNull()
        // The template is looked up by templateName, not type, so subclasses can swap it.
        return loadArticleElementTemplate(templateName)
            .replaceKey("imageId", TextUtils.htmlEncode(element.image?.id.orEmpty()))
            .replaceKey("src", TextUtils.htmlEncode(variant?.src.orEmpty()))
            .replaceKey("caption", element.image?.caption?.text?.let { TextUtils.htmlEncode(it) })
    }
}
