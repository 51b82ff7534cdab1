/*
 * Switches a web view's darkening on or off to follow the app's dark mode, using the setting its
 * API level offers.
 */
package ch.valneza.unity.disco.base.misc.utils

import android.content.Context
import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView
import ch.valneza.unity.ui.base.misc.extensions.isDarkModeEnabled

object WebViewUtils {

    /** With [isSupported], pages are darkened while the app shows in dark mode. */
    @Suppress("DEPRECATION")
    fun supportDarkModeInWebView(context: Context?, webView: WebView, isSupported: Boolean) {
        // A null context counts as light mode, so pages stay undarkened.
        val dark = isSupported && context?.isDarkModeEnabled() == true
        // Below API 29 neither setting exists, and the web view is left as it is.
        if (Build.VERSION.SDK_INT >= 33) {
            webView.settings.isAlgorithmicDarkeningAllowed = dark
        } else if (Build.VERSION.SDK_INT >= 29) {
            webView.settings.forceDark = if (dark) WebSettings.FORCE_DARK_ON else WebSettings.FORCE_DARK_OFF
        }
    }
}
