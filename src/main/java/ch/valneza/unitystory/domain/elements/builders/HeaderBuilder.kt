package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

/** The story title; the page script reports its position as "storyTitle". */
open class HeaderBuilder(ctx: Context) : TemplateBasedHtmlBuilder(ctx) {
    override val type = "title"
}
