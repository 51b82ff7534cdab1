/*
 * Supplies the current time in epoch milliseconds, preferring an NTP-synchronised TrueTime clock
 * over the device clock. init starts the sync on an IO coroutine. Until the sync finishes, or
 * whenever TrueTime.now throws, getCurrentTrueTime falls back to System.currentTimeMillis.
 */
package ch.valneza.unity.piano.domain.entitlement

import android.content.Context
import com.instacart.library.truetime.TrueTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

object PianoDateUtils {

    fun getCurrentTrueTime(): Long {
        //when date null system date will be used
        val trueTime = if (TrueTime.isInitialized()) {
            try {
                TrueTime.now()
            } catch (err: Throwable) {
                Timber.d(err)
                null
            }
        } else null
        Timber.d("current time ${System.currentTimeMillis()} and true time ${trueTime?.time}")
        return trueTime?.time ?: System.currentTimeMillis()
    }

    fun init(context: Context) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Skips the sync once TrueTime is initialised, so repeated init calls do no
                // network work after the first success.
                if (TrueTime.isInitialized()) return@launch
                TrueTime.build()
                    .withNtpHost("time.google.com")
                    .withLoggingEnabled(false)
                    .withConnectionTimeout(30000)
                    .initialize()
            } catch (err: Throwable) {
                err.printStackTrace()
            }
        }
    }
}
