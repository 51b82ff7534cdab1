package ch.valneza.unity.firebase.events.domain.appStatusProvider

import ch.valneza.unity.firebase.events.model.AppStatusParameters

/**
 * The host app's current state, read fresh on each call.
 */
interface AppStatusProvider {
    fun provideAppStatus(): AppStatusParameters
}
