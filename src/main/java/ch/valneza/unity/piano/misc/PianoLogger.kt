/*
 * Writes debug messages to Timber and also forwards each one to an optional interceptor hook.
 */
package ch.valneza.unity.piano.misc

import timber.log.Timber

object PianoLogger {

    var pianoLogsInterceptor: ((String) -> Unit)? = null

    fun d(message: String) {
        Timber.d(message)
        pianoLogsInterceptor?.invoke(message)
    }
}
