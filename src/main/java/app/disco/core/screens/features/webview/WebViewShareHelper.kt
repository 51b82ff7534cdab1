package app.disco.core.screens.features.webview

import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.disco.factory.ShareUtils

/**
 * Lets the share buttons of a web page share the page: [attach] registers [shareListener] as the
 * page object "ShareListener", whose onClick() the page's buttons call (see WebPageLoadListener).
 */
class WebViewShareHelper(private val shareUtils: ShareUtils) {

    /** Null until [attach] has run. */
    @JvmField
    var shareListener: Any? = null

    fun attach(webView: WebView) {
        val listener = object {
            @JavascriptInterface
            fun onClick() {
                webView.post { shareUtils.share(null, webView.url.orEmpty(), null, null, null) }
            }
        }
        webView.addJavascriptInterface(listener, "ShareListener")
        shareListener = listener
    }
}
