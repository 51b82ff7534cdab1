/*
 * Shows the push prompt dialog after a haptic tick, passing in a Bundle whether it was opened from
 * the settings screen.
 */
package app.navigation.inject.fragment

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import ch.valneza.disco.ui.screens.push.prompt.PushPromptFragment
import ch.valneza.unitystory.misc.extensions.performHapticFeedback

class PushPromptLauncher(
    private val fragmentManager: FragmentManager,
    private val activity: Activity
) {

    /**
     * Each call builds a new fragment and shows it under the tag PushDialogFragment; the flag
     * defaults to false.
     */
    fun openPushPromptDialog(isSettingsScreen: Boolean = false) {
        activity.performHapticFeedback(true)
        PushPromptFragment().apply {
            arguments = Bundle().apply {
                putBoolean("IS_SETTINGS_SCREEN", isSettingsScreen)
            }
        }.show(fragmentManager, "PushDialogFragment")
    }

}
