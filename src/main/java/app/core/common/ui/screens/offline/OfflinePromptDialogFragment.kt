/*
 * Builds a one-button alert titled with the app name that shows the offline message; the button
 * has no listener, so a tap only closes the dialog.
 */
package app.core.common.ui.screens.offline

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ch.valneza.disco.R

/** Tells the user that the device is offline. */
class OfflinePromptDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle(R.string.app_name)
        .setMessage(R.string.OfflineMessage)
        .setPositiveButton(R.string.OK, null)
        .create()
}
