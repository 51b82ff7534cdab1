package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

/** The full publication date and time line. */
class DiscoFullDateTimeBuilder(ctx: Context) : TemplateBasedHtmlBuilder(ctx) {
    override val type = "full-date-time"
}
