/*
 * Decides whether a loaded entitlement token counts as expired, using the TrueTime-backed clock
 * from PianoDateUtils.
 */
package ch.valneza.unity.piano.domain.entitlement

import ch.valneza.unity.piano.misc.PianoLogger
import ch.valneza.unity.piano.model.entitlement.Entitlement
import java.util.concurrent.TimeUnit

object PianoEntitlementUtils {

    private const val ENTITLEMENT_UPDATE_TIME_IN_MIN = 10L
    private const val ABOUT_TO_EXPIRE_TIME_IN_MIN = 2L

    /**
     * toMinutes truncates, so 10 minutes 59 seconds counts as 10 and does not pass the
     * greater-than-10 check below.
     */
    private fun timeInMinutesFromLastEntitlementLoading(lastEntitlementLoadingTime: Long): Long {
        val timeFromLastLoading =
            PianoDateUtils.getCurrentTrueTime() - lastEntitlementLoadingTime
        return TimeUnit.MILLISECONDS.toMinutes(timeFromLastLoading)
    }

    /**
     * A null entitlement is never expired, and a load time of 0 always is. Otherwise both
     * conditions must hold: less than 2 minutes remain until expiresIn (epoch seconds), and more
     * than 10 whole minutes have passed since the last load. For example, a token loaded 5 minutes
     * ago with 1 minute left gives false.
     */
    fun isEntitlementTokenExpired(
        entitlement: Entitlement?,
        lastEntitlementLoadingTime: Long,
    ): Boolean {
        if (entitlement == null) return false
        val expTokenTime =
            entitlement.expiresIn * 1000L - PianoDateUtils.getCurrentTrueTime()
        PianoLogger.d(
            "Token Time in minutes from last loading " +
                    "${
                        timeInMinutesFromLastEntitlementLoading(
                            lastEntitlementLoadingTime
                        )
                    } timeToExpire $expTokenTime"
        )
        return when {
            lastEntitlementLoadingTime == 0L -> {
                true
            }
            else -> {
                expTokenTime < TimeUnit.MINUTES.toMillis(ABOUT_TO_EXPIRE_TIME_IN_MIN) &&
                        timeInMinutesFromLastEntitlementLoading(
                            lastEntitlementLoadingTime
                        ) > ENTITLEMENT_UPDATE_TIME_IN_MIN
            }
        }
    }
}
