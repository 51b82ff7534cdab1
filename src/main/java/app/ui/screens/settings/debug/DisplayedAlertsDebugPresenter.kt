package app.ui.screens.settings.debug

import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences
import ch.valneza.unity.firebase.events.domain.LocalAppEventsTracker

/** The state behind the displayed-alerts debug screen: the alerts' remote config and the tracker that shows them. */
class DisplayedAlertsDebugPresenter(
    val remoteConfigPreferences: FirebaseRemoteConfigPreferences,
    val localAppEventsTracker: LocalAppEventsTracker,
) {
    /** One line per alert displayed so far: its key and how often it was displayed. */
    fun displayedAlerts(): List<String> = remoteConfigPreferences.getDisplayedAlerts().map { (key, count) -> "$key: $count" }
}
