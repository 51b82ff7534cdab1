package ch.valneza.unity.domain.misc.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {

    object Format {

        /**
         * Reads a story or feed timestamp such as "2026-12-17T06:00:00Z" or
         * "2026-12-17T07:00:00+01:00".
         */
        @Throws(ParseException::class)
        fun parsePubDate(date: String): Date =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse(date)
                ?: throw ParseException(date, 0)
    }
}
