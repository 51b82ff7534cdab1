package ch.valneza.unity.firebase.events.domain

import ch.valneza.unity.firebase.events.data.LocalConfigMessagesPreferences
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter

/**
 * Source of the config messages for LocalAppEventsTracker. Its callers so far only pass it on.
 */
class LocalConfigMessagesProvider(
    converter: ObjectToStringConverter,
    preferences: LocalConfigMessagesPreferences
)
