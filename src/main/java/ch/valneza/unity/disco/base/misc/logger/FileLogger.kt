package ch.valneza.unity.disco.base.misc.logger

import android.content.Context
import java.io.File

object FileLogger {

    /** Writes the log to a file in the cache for sharing; null when nothing was logged. */
    fun generateFile(context: Context): File? {
        val log = DiscoFileLogger.getLog()
        if (log.isEmpty()) return null
        return File(context.cacheDir, "log.txt").apply { writeText(log) }
    }
}
