package ch.valneza.unity.disco.base.misc.logger

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's diagnostic log: the latest lines, each with its time, kept in memory for the log file
 * that the support e-mail attaches.
 */
object DiscoFileLogger {

    private const val MAX_LINES = 500
    private val lines = ArrayDeque<String>()

    @Synchronized
    fun appendLog(text: String) {
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        lines.addLast("$time $text")
        if (lines.size > MAX_LINES) lines.removeFirst()
    }

    @Synchronized
    fun getLog(): String = lines.joinToString("\n")
}
