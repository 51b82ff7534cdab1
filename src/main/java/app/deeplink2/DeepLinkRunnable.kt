/*
 * Runs deep-link handling as a Runnable: the handler's result for the uri is stored in the shared
 * flag, then passed with intent and clearTask to handleDeepLink.
 */
package app.deeplink2

import android.content.Intent
import android.net.Uri
import ch.valneza.disco.ui.screens.MainActivity
import kotlin.jvm.internal.Ref

class DeepLinkRunnable(val isDeepLinkHandled: Ref.BooleanRef, val activity: MainActivity, val uri: Uri?, val intent: Intent?, val clearTask: Boolean) : Runnable {
    override fun run() {
        // The flag is written before handleDeepLink reads it, so the caller holding the same Ref
        // also sees the result.
        isDeepLinkHandled.element = activity.deepLinksHandler.handleUri(uri, null)
        activity.handleDeepLink(intent, clearTask, isDeepLinkHandled.element, uri)
    }
}
