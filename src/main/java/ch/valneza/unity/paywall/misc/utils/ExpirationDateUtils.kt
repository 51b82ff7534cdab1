package ch.valneza.unity.paywall.misc.utils

import java.util.Calendar
import java.util.Date

object ExpirationDateUtils {

    /**
     * The start (00:00:00.000) of the date's day, in the device's time zone.
     */
    fun getDateWithoutTime(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    /**
     * The last day of a one-month pass that started at startTime (epoch milliseconds): the same
     * day one month later, without time. A pass bought on 15 January ends with 15 February.
     */
    fun getExpirationDate(startTime: Long): Date = getDateWithoutTime(Calendar.getInstance().apply {
        timeInMillis = startTime
        add(Calendar.MONTH, 1)
    }.time)
}
