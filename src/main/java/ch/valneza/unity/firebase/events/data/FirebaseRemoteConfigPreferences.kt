package ch.valneza.unity.firebase.events.data

import android.content.Context
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter

/**
 * Remote-config state of the alerts. Its callers so far only pass it on.
 */
class FirebaseRemoteConfigPreferences(context: Context, converter: ObjectToStringConverter)
