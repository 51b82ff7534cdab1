package ch.valneza.unitysdk.misc.extensions

import android.net.Uri

/**
 * Sets the query parameter key to value, dropping any value it had; it goes after the other
 * parameters, which keep their order.
 */
fun Uri.addOrReplaceUriParameter(key: String, value: String): Uri {
    val builder = buildUpon().clearQuery()
    for (name in queryParameterNames) {
        if (name != key) getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
    }
    return builder.appendQueryParameter(key, value).build()
}
