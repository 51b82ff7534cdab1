/*
 * Fans paywall login and logout calls out to registered listeners in registration order; adding a
 * listener twice still notifies it once.
 */
package ch.valneza.unity.disco.base.domain.paywall

import ch.valneza.unity.disco.base.model.UserProfile
import ch.valneza.unity.disco.base.model.UserState
import java.util.concurrent.CopyOnWriteArrayList

/** Passes each login and logout on to every registered listener. */
class PaywallStateListenersUpdater {

    /**
     * Copy-on-write lets a listener register or unregister others mid-notification; the running
     * loop keeps its old snapshot.
     */
    private val listeners = CopyOnWriteArrayList<PaywallStateListener>()

    fun addListener(listener: PaywallStateListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: PaywallStateListener) {
        listeners.remove(listener)
    }

    fun onLogin(sessionId: String, userProfile: UserProfile, isNewLogin: Boolean) =
        listeners.forEach { it.onLogin(sessionId, userProfile, isNewLogin) }

    fun onLogout(userState: UserState) = listeners.forEach { it.onLogout(userState) }
}
