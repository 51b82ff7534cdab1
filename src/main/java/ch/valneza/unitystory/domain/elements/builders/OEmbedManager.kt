package ch.valneza.unitystory.domain.elements.builders

import android.webkit.WebView

/**
 * The embedded frames of a story page (posts, comments, live streams) wait with their data-src
 * until the page is loaded; then the page loads them.
 */
class OEmbedManager {
    private var webView: WebView? = null

    fun init(webView: WebView) {
        this.webView = webView
    }

    fun onHtmlLoaded() {
        webView?.loadUrl("javascript:loadOEmbeds();")
    }

    fun onDestroy() {
        webView = null
    }
}
