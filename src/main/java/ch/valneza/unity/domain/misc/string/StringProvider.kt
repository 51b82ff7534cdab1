package ch.valneza.unity.domain.misc.string

import android.content.Context

/**
 * Reads texts from the app's resources. Quantity strings come back unformatted, so a caller that
 * wants the number in the text formats it itself.
 */
class StringProvider(private val context: Context) {

    fun getString(id: Int): String = context.getString(id)

    fun getQuantityString(id: Int, quantity: Int): String = context.resources.getQuantityString(id, quantity)
}
