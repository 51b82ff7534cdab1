/*
 * Contract for reacting to paywall login and logout; both are required, while the web subscriber
 * change defaults to doing nothing.
 */
package ch.valneza.unity.disco.base.domain.paywall

import ch.valneza.unity.disco.base.model.UserProfile
import ch.valneza.unity.disco.base.model.UserState

/** Hears the paywall's logins and logouts. */
interface PaywallStateListener {
    fun onLogin(sessionId: String, userProfile: UserProfile, isNewLogin: Boolean)
    fun onLogout(userState: UserState)
    fun onWebSubscriberStatusChanged() {}
}
