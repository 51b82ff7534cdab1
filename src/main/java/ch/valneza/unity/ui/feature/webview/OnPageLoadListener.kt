package ch.valneza.unity.ui.feature.webview

import android.webkit.WebView

/** Hears a web view's page loading. */
interface OnPageLoadListener {
    fun onFinished(webView: WebView)
    fun onProgressChanged(webView: WebView, progress: Int)
    fun onTitleChanged(title: String?) {}
}
