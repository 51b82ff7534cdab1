package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

/** A question and its answer in an interview (the children). */
class InterviewSegmentBuilder(ctx: Context, unityTargetConfig: UnityTargetConfig) : TemplateBasedHtmlBuilder(ctx) {
    override val type = "interview-segment"
}
