package ch.valneza.unity.ui.misc.extensions

import android.view.View
import ch.valneza.unity.ui.feature.webview.ObservableWebView

/** Moves a native overlay to the page position (CSS pixels) that the page reported for its slot. */
fun ObservableWebView.overlayOffset(position: String, view: View) {
    view.translationY = (position.toFloatOrNull() ?: return) * resources.displayMetrics.density
}

/** Tells the page how tall (in CSS pixels) the overlay over a slot is, and whether it is hidden. */
fun ObservableWebView.updateOverlayHeight(elementId: String, height: Int, isHidden: Boolean) {
    val cssHeight = (height / resources.displayMetrics.density).toInt()
    evaluateJavascript("updateOverlayHeight('$elementId', $cssHeight, $isHidden);", null)
}
