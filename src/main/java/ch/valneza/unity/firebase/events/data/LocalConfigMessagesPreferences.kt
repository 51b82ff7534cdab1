package ch.valneza.unity.firebase.events.data

import android.content.Context

/**
 * Local state of the config messages. Its callers so far only pass it on.
 */
class LocalConfigMessagesPreferences(context: Context)
