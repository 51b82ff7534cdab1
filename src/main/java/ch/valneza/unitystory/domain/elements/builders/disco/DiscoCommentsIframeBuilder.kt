package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context
import ch.valneza.unitysdk.config.EndpointConfigUtils

/** The story's comments page, embedded (reported as "commentsIframe"). Shown only where the story allows comments. */
class DiscoCommentsIframeBuilder(ctx: Context, endpointConfigUtils: EndpointConfigUtils) : DiscoCommentsButtonBuilder(ctx, endpointConfigUtils) {
    override val type: String get() = "comments-iframe"
}
