package ch.valneza.unitysdk.data.repository.extensions

import ch.valneza.unitysdk.data.repository.util.Resource

/**
 * Keeps status and error and transforms the data, null included.
 */
fun <T, R> Resource<T>.map(transform: (T?) -> R?): Resource<R> = Resource(status, transform(data), error)
