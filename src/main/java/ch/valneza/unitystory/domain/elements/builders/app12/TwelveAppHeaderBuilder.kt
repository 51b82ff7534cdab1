package ch.valneza.unitystory.domain.elements.builders.app12

import android.content.Context
import ch.valneza.unitystory.domain.elements.builders.HeaderBuilder

/** The story title in the 12-app layout. */
class TwelveAppHeaderBuilder(ctx: Context) : HeaderBuilder(ctx) {
    override val templateName = "app12_title"
}
