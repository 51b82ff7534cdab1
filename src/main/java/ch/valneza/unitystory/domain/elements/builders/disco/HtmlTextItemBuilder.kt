/*
 * Renders story HTML text into the article_paragraph template without escaping it, for elements of
 * type htmltext.
 */
package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

/** Story text (HTML) as an article paragraph. */
class HtmlTextItemBuilder(ctx: Context) : TemplateBasedHtmlBuilder(ctx) {
    override val type = "htmltext"
    override val templateName = "article_paragraph"
    override val textIsHtml = true
}
