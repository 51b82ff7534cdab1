package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

/** The kicker above the story title. */
class TitleHeaderBuilder(ctx: Context) : TemplateBasedHtmlBuilder(ctx) {
    override val type = "titleHeader"
}
