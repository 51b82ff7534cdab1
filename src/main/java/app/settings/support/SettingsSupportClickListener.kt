/*
 * Opens a support email from the settings screen. When FileLogger.generateFile returns a file, it
 * is attached through a FileProvider content URI; when it returns null, the email is sent without
 * an attachment.
 */
package app.settings.support

import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import ch.valneza.disco.ui.screens.settings.SettingsFragment
import ch.valneza.unity.disco.base.misc.logger.FileLogger

class SettingsSupportClickListener(private val settingsFragment: SettingsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val intentUtils = settingsFragment.intentUtils
        val activity = settingsFragment.activity
        val urlUtils = settingsFragment.remoteConfigUtils
        val file = FileLogger.generateFile(urlUtils.context)
        val attachment: Uri? = if (file != null) {
            // The authority is the app's package name plus ".fileprovider", and FileProvider
            // requires it to match a provider declared for the app.
            FileProvider.getUriForFile(
                urlUtils.context,
                "${urlUtils.context.applicationContext.packageName}.fileprovider",
                file
            )
        } else {
            null
        }
        intentUtils.sendSupportEmail(activity, contentUri = attachment)
    }
}
