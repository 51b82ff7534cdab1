/*
 * Hands entitlement token strings to suspending callers and triggers a fresh load when needed.
 * getEntitlementToken resumes at once with the controller's current string when an entitlement
 * exists and is not expired. Otherwise it parks the coroutine on a one-shot controller loading
 * listener, and in the expired case it also calls makeEntitlementCall. That call suspends until an
 * EntitlementLoadHandler arrives through setEntitlementLoadListener, which replays the queued
 * waiters, and then asks the handler to load.
 */
package ch.valneza.unity.piano.domain.entitlement

import ch.valneza.unity.piano.misc.PianoLogger
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PianoEntitlementTokenProvider(
    val pianoEntitlementController: PianoEntitlementController,
) {

    /**
     * Null until setEntitlementLoadListener runs and again after removeEntitlementLoadListener;
     * while it is null, loader requests are queued in entitlementLoadHandlerSetListeners.
     */
    private var entitlementLoadHandler: EntitlementLoadHandler? = null
    private val entitlementLoadHandlerSetListeners =
        ArrayList<(EntitlementLoadHandler) -> Unit>()

    /**
     * Resumes straight away with the registered handler, or queues a callback that
     * setEntitlementLoadListener fires once and then clears.
     */
    private suspend fun getEntitlementLoader(): EntitlementLoadHandler {
        return suspendCoroutine { cont ->
            val loadHandler = entitlementLoadHandler
            if (loadHandler == null) {
                //wait until a loader is set
                entitlementLoadHandlerSetListeners.add { handler -> cont.resume(handler) }
            } else {
                cont.resume(loadHandler)
            }
        }
    }

    suspend fun getEntitlementToken() = suspendCoroutine<String> { cont ->

        val listener = object : (Boolean) -> Unit {

            // The listener unregisters itself before resuming, so a later loading notification
            // cannot resume the same continuation a second time; a null entitlement string resumes
            // with an empty string.
            override fun invoke(p1: Boolean) {
                pianoEntitlementController.removeEntitlementLoadingListener(this)
                PianoLogger.d("Token loaded exp in ${getExpiresTime()} minutes")
                cont.resume(pianoEntitlementController.entitlementString ?: "")
            }
        }

        when {
            pianoEntitlementController.isContentIsLoading -> {
                PianoLogger.d("Token loading")
                //if entitlement is loading wait listener notification
                pianoEntitlementController.addEntitlementLoadingListener(listener)
            }

            pianoEntitlementController.entitlement != null && !pianoEntitlementController.isCurrentEntitlementTokenExpired -> {
                PianoLogger.d("Token already loaded exp in ${getExpiresTime()} minutes")
                //if entitlement loaded and not expired return current entitlement
                cont.resume(pianoEntitlementController.entitlementString ?: "")
            }

            else -> {
                PianoLogger.d("Token already expired ${getExpiresTime()} minutes")
                //if  entitlement is over wait listener notification after entitlement update
                pianoEntitlementController.addEntitlementLoadingListener(listener)
                // force entitlement update
                makeEntitlementCall()
            }
        }
    }


    /**
     * Treats expiresIn as epoch seconds and measures against the device clock, not TrueTime; a
     * missing entitlement counts as 0 seconds and gives a large negative number of minutes.
     */
    fun getExpiresTime(): Long {
        val expTokenTime =
            (pianoEntitlementController.entitlement?.expiresIn ?: 0L) * 1000 - System.currentTimeMillis()
        return TimeUnit.MILLISECONDS.toMinutes(expTokenTime)
    }

    fun makeEntitlementCall() {
        GlobalScope.launch {
            getEntitlementLoader().loadEntitlement()
            PianoLogger.d("Token loader set, force load entitlement")
        }
    }

    fun removeEntitlementLoadListener() {
        entitlementLoadHandler = null
    }

    fun setEntitlementLoadListener(entitlementLoadHandler: EntitlementLoadHandler) {
        this.entitlementLoadHandler = entitlementLoadHandler
        entitlementLoadHandlerSetListeners.forEach { it.invoke(entitlementLoadHandler) }
        entitlementLoadHandlerSetListeners.clear()
    }
}
