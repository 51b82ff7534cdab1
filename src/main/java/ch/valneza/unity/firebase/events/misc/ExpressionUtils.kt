package ch.valneza.unity.firebase.events.misc

import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences

/**
 * Evaluation of the config messages' conditions. Its callers so far only pass it on.
 */
class ExpressionUtils(
    localAppEventsUtils: LocalAppEventsUtils,
    remoteConfigPreferences: FirebaseRemoteConfigPreferences
)
