/*
 * Hooks "footer" elements to the rendering inherited from TemplateBasedHtmlBuilder.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

/** A closing note under the story text. */
class FooterBuilder(ctx: Context, unityTargetConfig: UnityTargetConfig) : TemplateBasedHtmlBuilder(ctx) {
    /**
     * element.type must equal this exactly for ElementListBuilder to choose this builder.
     */
    override val type = "footer"
}
