package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context
import ch.valneza.unitystory.domain.elements.builders.CrossHeadBuilder

/** A subheading in the Disco layout. */
class DiscoCrossHeadBuilder(ctx: Context) : CrossHeadBuilder(ctx) {
    override val templateName = "disco_crosshead"
}
