package ch.valneza.unity.ui.navigation.deeplink.handlers

import android.content.Context
import android.net.Uri
import ch.valneza.unity.ui.base.navigation.AppNavigator

/** Claims the links it can open; it runs the callback before navigating. */
interface DeepLinkHandler {
    fun handleUri(navigator: AppNavigator, context: Context, uri: Uri, callback: () -> Unit): Boolean
}
