package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context
import ch.valneza.unitystory.domain.elements.builders.AdBuilder

/** An ad slot in the Disco layout. */
class DiscoAdBuilder(ctx: Context) : AdBuilder(ctx) {
    override val templateName = "disco_ad"
}
