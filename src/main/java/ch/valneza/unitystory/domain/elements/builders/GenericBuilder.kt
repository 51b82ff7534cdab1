package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

/** Story text as the CMS sends it (HTML). */
class GenericBuilder(unityTargetConfig: UnityTargetConfig, ctx: Context) : TemplateBasedHtmlBuilder(ctx) {
    override val type = "htmltext"
    override val textIsHtml = true
}
