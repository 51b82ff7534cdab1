package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context
import ch.valneza.unitysdk.config.EndpointConfigUtils

/** An embedded page over the full width of the screen: the dynamic teaser's page with its own template. */
class DiscoFullscreenIFrameBuilder(ctx: Context, endpointConfigUtils: EndpointConfigUtils) : DiscoDynamicTeaserBuilder(ctx, endpointConfigUtils) {
    override val type: String get() = "fullscreen-iframe"
}
