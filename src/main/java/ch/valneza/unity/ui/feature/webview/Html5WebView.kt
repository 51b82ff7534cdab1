package ch.valneza.unity.ui.feature.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** A web view set up for HTML5 pages: JavaScript and DOM storage on. */
@SuppressLint("SetJavaScriptEnabled")
class Html5WebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
