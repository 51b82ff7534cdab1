package ch.valneza.disco.ui.screens.push

import android.app.Application
import android.content.Intent
import android.util.SparseArray
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.push.model.PushPromptGroupItem
import app.push.model.PushPromptModel
import ch.valneza.disco.ui.screens.push.model.PushPromptStep
import ch.valneza.unity.push.UnityPushApi
import ch.valneza.unity.push.model.PushGroupItemSub
import ch.valneza.unity.sdk.model.data.Status

/**
 * The push prompt's state: the push groups of [pushApi] (mapped by [mapGroupItems]), the step shown
 * ([pushPromptDialogModel]), the labels chosen per group ([selectedGroups]) and the state of the
 * subscription request ([status]).
 */
abstract class PushViewModelBase<T : List<PushPromptGroupItem>>(app: Application, val pushApi: UnityPushApi) : AndroidViewModel(app) {

    var pushGroups: List<T> = emptyList()
    val pushPromptDialogModel = MutableLiveData<PushPromptModel>()
    val settingsIntent = MutableLiveData<Intent>()
    val status = MutableLiveData<Status>()
    val selectedGroups = SparseArray<String>()

    /** The groups to show for [model]; advances the model to its next step. */
    abstract fun nextGroups(model: PushPromptModel): T

    abstract fun mapGroupItems(itemsToMap: List<List<PushGroupItemSub>>): List<T>

    init {
        pushApi.requestAllSubscriptionsGroups { groups ->
            pushGroups = mapGroupItems(groups)
            pushPromptDialogModel.value = PushPromptModel(
                currentStep = if (pushApi.areNotificationsEnabled()) PushPromptStep.INTRO else PushPromptStep.ENABLE_NOTIFICATIONS
            )
        }
    }

    /** The model of the step after the one shown, or null while none is shown. */
    fun currentModel(): PushPromptModel? = pushPromptDialogModel.value?.let { shown ->
        PushPromptModel(currentStep = shown.currentStep, groupIndex = shown.groupIndex).also { it.groups = nextGroups(it) }
    }

    /** Takes the suggested groups of every group list without going through them, and finishes. */
    fun skipGroups() {
        status.value = Status.LOADING
        val labels = pushGroups.flatten().filter { it.subscribed }.map { it.label }
        pushApi.setSubscriptions(labels) { success ->
            status.value = if (success) Status.SUCCESS else Status.ERROR
            if (success) pushPromptDialogModel.value = PushPromptModel(currentStep = PushPromptStep.FINAL)
        }
    }
}
