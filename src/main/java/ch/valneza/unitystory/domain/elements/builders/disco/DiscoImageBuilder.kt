package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context
import ch.valneza.unitystory.domain.elements.builders.ImageBuilder

/** A story image in the Disco layout. */
class DiscoImageBuilder(ctx: Context) : ImageBuilder(ctx) {
    override val templateName = "disco_image"
}
