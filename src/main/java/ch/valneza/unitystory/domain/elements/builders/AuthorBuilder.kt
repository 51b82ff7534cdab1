package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

/** The author line of the story. */
class AuthorBuilder(ctx: Context) : TemplateBasedHtmlBuilder(ctx) {
    override val type = "author"
}
