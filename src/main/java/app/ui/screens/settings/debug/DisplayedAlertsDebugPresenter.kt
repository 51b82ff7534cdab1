package app.ui.screens.settings.debug

import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences
import ch.valneza.unity.firebase.events.domain.LocalAppEventsTracker

/** The state behind the displayed-alerts debug screen: the alerts' remote config and the tracker that shows them. */
class DisplayedAlertsDebugPresenter(
    val remoteConfigPreferences: FirebaseRemoteConfigPreferences,
    val localAppEventsTracker: LocalAppEventsTracker,
)
