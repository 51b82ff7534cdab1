/*
 * Supplies the push prompt's group data. nextGroups steps through pushGroups one group per call by
 * advancing the model's groupIndex. mapGroupItems turns raw subscription items into prompt items,
 * filtering them by priority and setting their initial subscription state according to
 * userChanged.
 */
package app.push.prompt

import android.app.Application
import app.push.model.PushPromptGroupItem
import app.push.model.PushPromptModel
import ch.valneza.disco.domain.analytics.firebase.FirebaseEventsTracker
import ch.valneza.disco.ui.screens.push.PushViewModelBase
import ch.valneza.disco.ui.screens.push.model.PushPromptStep
import ch.valneza.unity.disco.base.data.local.DiscoPreferences
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences
import ch.valneza.unity.push.UnityPushApi
import ch.valneza.unity.push.model.PushGroupItemSub

class PushPromptViewModel(
    app: Application,
    pushApi: UnityPushApi,
    private val remoteConfigPrefs: FirebaseRemoteConfigPreferences,
    private val discoPrefs: DiscoPreferences,
    private val eventsTracker: FirebaseEventsTracker
) : PushViewModelBase<List<PushPromptGroupItem>>(app, pushApi) {

    var userChanged: Boolean = false

    override fun nextGroups(model: PushPromptModel) = when {
        // groupIndex is post-incremented. With 3 groups, calls at index 0, 1 and 2 return groups
        // 0, 1 and 2 and leave the index at 3. The next call sets FINAL and returns the last group
        // again.
        pushGroups.size > model.groupIndex -> {
            model.currentStep = PushPromptStep.PUSH_GROUP
            pushGroups[model.groupIndex++]
        }
        else -> {
            model.currentStep = PushPromptStep.FINAL
            pushGroups[pushGroups.lastIndex]
        }
    }

    override fun mapGroupItems(itemsToMap : List<List<PushGroupItemSub>>) : List<List<PushPromptGroupItem>> {
        val items = mutableListOf<MutableList<PushPromptGroupItem>>()
        itemsToMap.forEach {
            items.add(ArrayList(it.size))
            // If any item in a group sets a priority, only items whose priority is true are kept,
            // unless userChanged is set; otherwise every item is kept.
            val priorities = it.any { it.priority != null }
            it.forEach {
                if (userChanged || !priorities || it.priority == true) {
                    // Until the user has changed anything, items marked default also start out
                    // subscribed.
                    items.last().add(
                        PushPromptGroupItem(
                            it.label,
                            it.name,
                            it.info,
                            it.description,
                            it.isSubscribed || (!userChanged && it.default)
                        )
                    )
                }
            }
        }
        return items
    }

    companion object
}
