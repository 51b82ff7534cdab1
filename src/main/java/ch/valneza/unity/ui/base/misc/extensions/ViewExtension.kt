package ch.valneza.unity.ui.base.misc.extensions

import android.view.HapticFeedbackConstants
import android.view.View

fun View.beVisible() {
    visibility = View.VISIBLE
}

fun View.beInvisible() {
    visibility = View.INVISIBLE
}

fun View.beGone() {
    visibility = View.GONE
}

fun View.beVisibleIf(visible: Boolean) = if (visible) beVisible() else beGone()

/** A short vibration; with ignoreSettings even when the user turned touch feedback off. */
fun View.performHapticFeedback(ignoreSettings: Boolean) {
    performHapticFeedback(
        HapticFeedbackConstants.VIRTUAL_KEY,
        if (ignoreSettings) HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING else 0
    )
}
