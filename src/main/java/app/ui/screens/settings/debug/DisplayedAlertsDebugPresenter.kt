package app.ui.screens.settings.debug

import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences
import ch.valneza.unity.firebase.events.domain.LocalAppEventsTracker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The state behind the displayed-alerts debug screen: the alerts' remote config and the tracker that shows them. */
class DisplayedAlertsDebugPresenter(
    val remoteConfigPreferences: FirebaseRemoteConfigPreferences,
    val localAppEventsTracker: LocalAppEventsTracker,
) {
    /** One line per alert displayed so far: its key and when it was displayed. */
    fun displayedAlerts(): List<String> = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).let { format ->
        localAppEventsTracker.getDisplayedMessages().map { (key, time) -> "$key: ${format.format(Date(time))}" }
    }
}
