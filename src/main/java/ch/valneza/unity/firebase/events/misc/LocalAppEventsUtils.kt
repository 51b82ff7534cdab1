package ch.valneza.unity.firebase.events.misc

import android.content.Context
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences
import ch.valneza.unity.firebase.events.data.LocalEventsPreferences
import ch.valneza.unity.firebase.events.domain.appStatusProvider.AppStatusProvider

/**
 * The parameters of local app events: how often each event happened.
 */
class LocalAppEventsUtils(
    remoteConfigPreferences: FirebaseRemoteConfigPreferences,
    private val localEventsPreferences: LocalEventsPreferences,
    appStatusProvider: AppStatusProvider,
    context: Context
) {

    /** 0 for an event that never happened. */
    fun getParameterForEvent(event: String): Int = localEventsPreferences.getEventCount(event)

    /** "event=count;…" of every counted event, by name. */
    fun getAllParametersValue(): String =
        localEventsPreferences.getEventCounts().entries.joinToString(";") { "${it.key}=${it.value}" }
}
