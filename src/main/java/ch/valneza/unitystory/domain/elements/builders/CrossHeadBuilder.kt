package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

/** A subheading inside the story text. */
open class CrossHeadBuilder(ctx: Context) : TemplateBasedHtmlBuilder(ctx) {
    override val type = "crosshead"
}
