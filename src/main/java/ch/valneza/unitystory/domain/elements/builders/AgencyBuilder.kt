/*
 * Hooks "agency" elements to the rendering inherited from TemplateBasedHtmlBuilder.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

/** The news agency credit. */
class AgencyBuilder(ctx: Context, unityTargetConfig: UnityTargetConfig) : TemplateBasedHtmlBuilder(ctx) {
    /**
     * element.type must match this exactly, or the element falls back to plain text.
     */
    override val type = "agency"
}
