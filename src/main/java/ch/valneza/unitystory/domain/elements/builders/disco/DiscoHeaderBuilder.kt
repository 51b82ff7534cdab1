package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context
import ch.valneza.unitystory.domain.elements.builders.HeaderBuilder

/** The story title in the Disco layout. */
class DiscoHeaderBuilder(ctx: Context) : HeaderBuilder(ctx) {
    override val templateName = "disco_title"
}
