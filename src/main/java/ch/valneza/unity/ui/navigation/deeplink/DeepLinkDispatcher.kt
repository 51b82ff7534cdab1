package ch.valneza.unity.ui.navigation.deeplink

import android.content.Context
import android.net.Uri
import ch.valneza.unity.ui.base.navigation.AppNavigator
import ch.valneza.unity.ui.navigation.deeplink.handlers.DeepLinkHandler

/** Offers a URL to the handlers in order; the first that claims it opens it. */
class DeepLinkDispatcher(private val handlers: List<DeepLinkHandler>) {

    /**
     * @param excludedHandlers class names of handlers that must not get this URL
     * @return true when a handler took the URL
     */
    fun handleUri(
        navigator: AppNavigator,
        context: Context,
        url: String?,
        callback: () -> Unit,
        excludedHandlers: List<String> = emptyList()
    ): Boolean {
        if (url.isNullOrBlank()) return false
        val uri = Uri.parse(url)
        return handlers.any {
            it.javaClass.name !in excludedHandlers && it.handleUri(navigator, context, uri, callback)
        }
    }
}
