/*
 * Turns a string of HTML into styled text, using the legacy block spacing.
 */
package ch.valneza.unity.ui.base.misc.extensions

import android.text.Spanned
import androidx.core.text.HtmlCompat

fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
