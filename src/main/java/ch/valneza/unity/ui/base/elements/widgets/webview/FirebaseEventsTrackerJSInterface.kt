package ch.valneza.unity.ui.base.elements.widgets.webview

import android.net.Uri
import android.webkit.JavascriptInterface

/**
 * Registered as "trackFirebaseEvent" on web views. The page's sendTrackingEvent (see
 * BaseWebViewClient) passes its parameters as the query of "https://event?k=v&...", and they reach
 * the listener as a map.
 */
class FirebaseEventsTrackerJSInterface(private val listener: WebViewTrackListener?) {

    @JavascriptInterface
    fun trackFirebaseEvent(url: String) {
        val uri = Uri.parse(url)
        val params = uri.queryParameterNames.associateWith { uri.getQueryParameter(it) ?: "" }
        listener?.trackWebEvent(params)
    }

    interface WebViewTrackListener {
        fun trackWebEvent(params: Map<String, String>)
    }
}
