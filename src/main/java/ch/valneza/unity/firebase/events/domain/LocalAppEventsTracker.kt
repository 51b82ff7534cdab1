package ch.valneza.unity.firebase.events.domain

import ch.valneza.unity.domain.permission.PermissionManager
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences
import ch.valneza.unity.firebase.events.data.LocalConfigMessagesPreferences
import ch.valneza.unity.firebase.events.data.LocalEventsPreferences
import ch.valneza.unity.firebase.events.misc.ExpressionUtils
import ch.valneza.unity.firebase.events.misc.LocalAppEventsUtils
import ch.valneza.unity.firebase.events.ui.FirebaseAlertManager
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Tracks local app events and shows the config messages they trigger through FirebaseAlertManager.
 * Its callers so far only build it and pass it on.
 */
class LocalAppEventsTracker(
    firebaseConfigManager: FirebaseConfigManager,
    firebaseRemoteConfig: FirebaseRemoteConfig,
    localConfigMessagesProvider: LocalConfigMessagesProvider,
    firebaseAlertManager: FirebaseAlertManager,
    remoteConfigPreferences: FirebaseRemoteConfigPreferences,
    localEventsPreferences: LocalEventsPreferences,
    converter: ObjectToStringConverter,
    expressionUtils: ExpressionUtils,
    localAppEventsUtils: LocalAppEventsUtils,
    unityFBConfigValuesProvider: UnityFBConfigValuesProvider,
    localConfigMessagesPreferences: LocalConfigMessagesPreferences,
    permissionManager: PermissionManager
)
