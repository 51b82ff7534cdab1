/*
 * Helpers for Android contexts: a layout inflater for the context, and a dp-to-pixel conversion
 * that cuts off fractions; for example, 10 dp at density 1.5 gives 15 pixels.
 */
package ch.valneza.unity.ui.base.misc.extensions

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater

fun Context.inflater(): LayoutInflater = LayoutInflater.from(this)

/** Without a context the system's display metrics are used. */
fun Context?.convertDpToPixels(dp: Int): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), (this?.resources ?: Resources.getSystem()).displayMetrics
).toInt()
