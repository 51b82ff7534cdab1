package ch.valneza.unitysdk.data.repository.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A loaded value with its state. Errors and loading may still carry data.
 */
data class Resource<out T>(val status: Status, val data: T?, val error: Throwable?) {

    enum class Status { SUCCESS, ERROR, LOADING }

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(error: Throwable?, data: T?): Resource<T> = Resource(Status.ERROR, data, error)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }
}

/** Runs [call]: emits loading, then its result, or its error (an HTTP error such as 404 included). */
fun <T> load(call: suspend () -> T): Flow<Resource<T>> = flow {
    emit(Resource.loading(null))
    emit(
        try {
            Resource.success(call())
        } catch (e: Exception) {
            Resource.error(e, null)
        }
    )
}
