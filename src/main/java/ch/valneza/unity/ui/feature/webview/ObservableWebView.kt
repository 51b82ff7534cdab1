/*
 * Lets a caller follow a WebView's scrolling. The one listener, which can be replaced or cleared
 * with null, gets the new horizontal and vertical scroll offsets after the WebView's own handling
 * of each scroll change.
 */
package ch.valneza.unity.ui.feature.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** A web view that reports its scroll position to a listener. */
open class ObservableWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    private var onScrollListener: OnScrollListener? = null

    fun setOnScrollListener(listener: OnScrollListener?) {
        onScrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollListener?.onScroll(l, t)
    }

    interface OnScrollListener {
        fun onScroll(l: Int, t: Int)
    }
}
