package ch.valneza.unitystory.misc.util

import android.content.Context
import android.text.TextUtils
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey

/**
 * A builder that fills an element template from the assets (html/elements/<name>.html). By
 * default the template named after the type gets {{text}} (HTML-escaped unless textIsHtml),
 * {{position}} and {{html}} (the rendered children).
 */
abstract class TemplateBasedHtmlBuilder(ctx: Context) : HtmlBuilder {

    val context: Context = ctx

    /** The story being rendered, as last given to isElementValid. */
    protected var article: UnityArticle? = null

    protected open val templateName: String get() = type

    protected open val textIsHtml: Boolean = false

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: ((List<DomainArticleElement>?) -> String?)
    ): String = loadArticleElementTemplate(templateName)
        .replaceKey("text", element.text?.let { if (textIsHtml) it else TextUtils.htmlEncode(it) })
        .replaceKey("position", positionInParent.toString())
        .replaceKey("html", elementsCallback(element.elements))

    /** Elements with text are valid unless a builder says otherwise. */
    override fun isElementValid(element: DomainArticleElement, article: UnityArticle): Boolean {
        this.article = article
        return !element.text.isNullOrEmpty() || !element.elements.isNullOrEmpty()
    }

    fun loadArticleElementTemplate(name: String): String = synchronized(templates) {
        templates.getOrPut(name) {
            context.assets.open("html/elements/$name.html").bufferedReader().use { it.readText().trim() }
        }
    }

    companion object {
        private val templates = HashMap<String, String>()
    }
}
