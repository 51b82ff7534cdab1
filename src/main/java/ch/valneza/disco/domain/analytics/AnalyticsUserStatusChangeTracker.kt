/*
 * Refreshes the user status kept by the Facebook statistics manager whenever the paywall state
 * changes. It subscribes in its constructor to two sources. The listeners updater reports login,
 * logout and web subscription changes, and the paywall user status controller reports purchase
 * status changes. Every callback only triggers a refresh.
 */
package ch.valneza.disco.domain.analytics

import ch.valneza.unity.disco.base.domain.analytics.FacebookStatisticsManager
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListener
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater
import ch.valneza.unity.disco.base.model.UserProfile
import ch.valneza.unity.disco.base.model.UserState
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController

/** Keeps the user status that the Facebook app events carry up to date: on login, logout and purchase. */
class AnalyticsUserStatusChangeTracker(
    paywallStateListenersUpdater: PaywallStateListenersUpdater,
    paywallUserStatusController: PaywallUserStatusController,
    private val facebookStatisticsManager: FacebookStatisticsManager
) : PaywallStateListener {

    init {
        // Runs before the listeners are added, so a status is set even if no change ever arrives.
        facebookStatisticsManager.updateUserStatus()
        paywallStateListenersUpdater.addListener(this)
        paywallUserStatusController.addListener { facebookStatisticsManager.updateUserStatus() }
    }

    /**
     * The callback arguments are ignored; the manager reads the current status itself on each
     * refresh.
     */
    override fun onLogin(sessionId: String, userProfile: UserProfile, isNewLogin: Boolean) = facebookStatisticsManager.updateUserStatus()

    override fun onLogout(userState: UserState) = facebookStatisticsManager.updateUserStatus()

    override fun onWebSubscriberStatusChanged() = facebookStatisticsManager.updateUserStatus()
}
