/*
 * Schedules content reloads on the main looper, both shortly before a token expires after a
 * successful load and as retries after errors. Each reload calls the listener's
 * repeatContentLoading. After MAX_RETRY_COUNT delayed retries, a non-cancelable dialog on the
 * resumed activity offers to start a new round. Activity callbacks track which activity is
 * currently resumed. The process lifecycle drops all pending work when the app moves to the
 * background and blocks new error retries until it starts again.
 */
package ch.valneza.unity.piano.domain.entitlement

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import ch.valneza.piano.R
import java.util.concurrent.TimeUnit
import timber.log.Timber

class PianoJWTTokensUpdater(val application: Application) {
    private var currentActivity: Activity? = null
    private var retryCount = 0
    private var handler = Handler(Looper.getMainLooper())
    var listener: PianoJWTTokensUpdaterListener? = null
    /**
     * Starts true so that onLoadingError can retry even before any process lifecycle event has
     * arrived.
     */
    private var isStarted = true

    init {
        application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {
                if (activity == currentActivity) {
                    currentActivity = null
                }
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_START) {
                    isStarted = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    isStarted = false
                    handler.removeCallbacksAndMessages(null)
                }
            }
        })
    }

    private fun showRetryDialog() {
        // When no activity is resumed, no dialog appears; the counter has already been reset, so
        // the retry round simply stops.
        currentActivity?.also { activity ->
            AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.ServerErrorTitle))
                .setMessage(activity.getString(R.string.ServerErrorMessage))
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.retry)) { _, _ ->
                    startErrorRetry()
                }.setNegativeButton(activity.getString(R.string.Ok)) { _, _ ->
                }.create().show()
        }
    }

    private fun startErrorRetry() {
        Timber.d("run error retry $retryCount")
        handler.removeCallbacksAndMessages(null)
        startRetry()
    }

    /**
     * Each call posts one reload after 3 seconds, and the counter rises only when that reload
     * runs. After five failed reloads, the next error finds retryCount at 5, resets it and shows
     * the dialog instead.
     */
    private fun startRetry() {
        if (retryCount >= MAX_RETRY_COUNT) {
            retryCount = 0
            showRetryDialog()
        } else {
            handler.postDelayed({
                listener?.repeatContentLoading()
                retryCount++
            }, TimeUnit.SECONDS.toMillis(DELAY_TIME_IN_SECONDS))
        }
    }

    fun clear() {
        retryCount = 0
        handler.removeCallbacksAndMessages(null)
    }

    fun onLoadingError() {
        // Posted to the main looper, so the isStarted check and the retry state are handled on the
        // same thread as the lifecycle observer and the delayed reloads.
        handler.post {
            if (isStarted) {
                startErrorRetry()
            }
        }
    }

    fun onLoadingSuccess(expTime: Long) {
        // The delay is the expiry in epoch seconds, minus now, minus 2 minutes; for example, 10
        // minutes left gives a reload in 8 minutes. With 2 minutes or less left, nothing is
        // scheduled and any pending retries are left in place.
        val handlerTime = expTime * 1000L - PianoDateUtils.getCurrentTrueTime() -
                TimeUnit.MINUTES.toMillis(START_REQUEST_BEFORE_EXP_IN_MINUTES)
        Timber.d("handlerTime ${TimeUnit.MILLISECONDS.toMinutes(handlerTime)}")
        if (handlerTime > 0) {
            clear()
            handler.postDelayed({
                listener?.repeatContentLoading()
            }, handlerTime)
        }
    }

    companion object {
        const val DELAY_TIME_IN_SECONDS = 3L
        const val MAX_RETRY_COUNT = 5
        const val START_REQUEST_BEFORE_EXP_IN_MINUTES = 2L
    }

}
