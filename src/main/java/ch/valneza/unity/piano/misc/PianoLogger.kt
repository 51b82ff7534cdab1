package ch.valneza.unity.piano.misc

import q.a.a

object PianoLogger {

    /**
     * When set, this receives every message after it is logged. While null, messages are only
     * logged.
     */
    var pianoLogsInterceptor: ((String) -> Unit)? = null

    fun d(message: String) {
        a.d.a(message)
        pianoLogsInterceptor?.invoke(message)
    }
}
