package ch.valneza.unity.ui.feature.webview

import android.content.Context
import android.util.AttributeSet

/** An observable web view that takes part in nested scrolling (e.g. collapsing toolbars). */
class NestedWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ObservableWebView(context, attrs) {

    init {
        isNestedScrollingEnabled = true
    }

    /** The scrollable height of the page, for progress indicators. */
    val verticalScrollRange: Int
        get() = computeVerticalScrollRange()
}
