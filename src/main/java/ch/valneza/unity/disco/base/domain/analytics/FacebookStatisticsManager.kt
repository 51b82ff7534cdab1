package ch.valneza.unity.disco.base.domain.analytics

import android.app.Application
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider

/** App events for Facebook, which carry the user's subscription status. */
class FacebookStatisticsManager(
    private val application: Application,
    private val userStatusProvider: UserStatusProvider
) {
    /** The status the app events carry: "subscriber", "logged_in" or "guest". */
    var userStatus = ""
        private set

    fun updateUserStatus() {
        userStatus = when {
            userStatusProvider.isUserHaveAnySubscription() -> "subscriber"
            userStatusProvider.isUserLoggedIn() -> "logged_in"
            else -> "guest"
        }
    }
}
