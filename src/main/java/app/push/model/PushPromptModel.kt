/*
 * Holds the push prompt's state: the shown groups, the current step and the position in the group
 * sequence.
 */
package app.push.model

import ch.valneza.disco.ui.screens.push.model.PushPromptStep

class PushPromptModel(
    var groups: List<PushPromptGroupItem>? = null,
    var currentStep: PushPromptStep,
    var groupIndex: Int = 0
) {
    /**
     * Joins the labels of subscribed groups with commas, for example "a,b"; null groups or no
     * subscribed groups give an empty string.
     */
    val selectedLabels
        get() = buildString {
            groups?.forEach {
                if (it.subscribed) {
                    if (length > 0) append(',')
                    append(it.label)
                }
            }
        }.toString()
}
