/*
 * Handles taps on the push prompt by moving the view model's dialog model forward according to its
 * current step. Every tap first gives haptic feedback, and a tap does nothing when there is no
 * dialog model. On the group step, the selected labels are stored under the group index and
 * currentModel supplies the next model. Only when that next model is FINAL are all collected
 * labels sent to pushApi before the model is published.
 */
package app.push.prompt

import android.view.View
import ch.valneza.disco.ui.screens.push.model.PushPromptStep
import ch.valneza.disco.ui.screens.push.prompt.PushPromptFragment
import ch.valneza.unity.sdk.model.data.Status
import ch.valneza.unity.ui.base.misc.extensions.performHapticFeedback
import app.push.model.PushPromptModel

class PushPromptClickListener(private val fragment: PushPromptFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        view.performHapticFeedback(true)

        fragment.pushPromptViewModel.run {
            pushPromptDialogModel.value?.run {
                // Steps are handled by their position in PushPromptStep
                when (currentStep.ordinal) {
                    // Step 0 posts the settings intent for observers and leaves the model
                    // unchanged.
                    0 -> settingsIntent.postValue(pushApi.provideSettingsIntent())
                    1 -> skipGroups()
                    2 -> {
                        if (selectedLabels.isNotEmpty()) {
                            // Labels are keyed by group index, so revisiting a group overwrites
                            // its entry. An empty selection removes any earlier entry.
                            selectedGroups.put(groupIndex, selectedLabels)
                        } else {
                            selectedGroups.remove(groupIndex)
                        }
                        // status stays LOADING until the next model is published in either branch
                        // below, or until the subscription callback runs.
                        status.value = Status.LOADING
                        val nextModel = currentModel()
                        if (nextModel?.currentStep == PushPromptStep.FINAL) {
                            val onSubscribed = { pushPromptDialogModel.value = nextModel }
                            pushApi.setSubscriptions(
                                buildList {
                                    // Each stored value is split back on commas, so labels from
                                    // every group index are flattened into one list.
                                    selectedGroups.run { (0 until size()).forEach { index -> addAll(valueAt(index).split(",")) } }
                                },
                                callback = {
                                    status.value = Status.SUCCESS
                                    onSubscribed()
                                }
                            )
                        } else {
                            pushPromptDialogModel.value = nextModel
                            status.value = Status.SUCCESS
                        }
                    }
                    // Steps 3 and 4 both replace the model with a new one at EXIT, dropping the
                    // groups and resetting the index.
                    3, 4 -> pushPromptDialogModel.value = PushPromptModel(currentStep = PushPromptStep.EXIT)
                    else -> Unit
                }
            }
        }
    }
}
