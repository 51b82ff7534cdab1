package ch.valneza.unity.ui.feature.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A web view embedded in a feed row: it runs the embed's JavaScript and shows no scroll bar of its
 * own.
 */
@SuppressLint("SetJavaScriptEnabled")
class FeedWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        isVerticalScrollBarEnabled = false
    }
}
