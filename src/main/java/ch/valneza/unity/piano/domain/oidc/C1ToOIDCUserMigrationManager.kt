/*
 * Migrates a user with a C1 session to OIDC once OIDC is enabled in remote configuration. init
 * either runs the migration check at once or, when OIDC is inactive, clears the migrated flag and
 * waits for a config update that turns OIDC on. The migration itself is delegated to
 * OIDCLoginController. A successful result is reported to the state listener and, for every target
 * except app12, followed by an entitlement call.
 */
package ch.valneza.unity.piano.domain.oidc

import ch.valneza.unity.piano.api.PianoOIDCStateListener
import ch.valneza.unity.piano.config.PianoConfigParameters
import ch.valneza.unity.piano.config.PianoTarget
import ch.valneza.unity.piano.data.PianoRemoteConfigParametersProvider
import ch.valneza.unity.piano.data.local.OIDCPreferences
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementTokenProvider

import timber.log.Timber

class C1ToOIDCUserMigrationManager(
    private val oidcLoginController: OIDCLoginController,
    private val oidcPreferences: OIDCPreferences,
    private val pianoOIDCStateListener: PianoOIDCStateListener,
    private val pianoRemoteConfigParametersProvider: PianoRemoteConfigParametersProvider,
    private val pianoConfigParameters: PianoConfigParameters,
    private val pianoEntitlementTokenProvider: PianoEntitlementTokenProvider
) {
    private fun doMigrationIfRequired() {
        val c1SessionId = pianoOIDCStateListener.getC1SessionId()

        Timber.d("OIDC user migration $c1SessionId ${oidcPreferences.isC1UserMigrated} ${c1SessionId.isNullOrEmpty()}")

        // Nothing happens when the flag already marks the user as migrated or when there is no C1
        // session id; this class never sets the flag to true itself.
        if (!oidcPreferences.isC1UserMigrated && !c1SessionId.isNullOrEmpty()) {
            // A failed migration is ignored here, with no retry or notification.
            oidcLoginController.migrateC1User(c1SessionId = c1SessionId) { isSuccess: Boolean ->
                if (isSuccess) {
                    pianoOIDCStateListener.onUserMigrated()
                    if (pianoConfigParameters.pianoTarget != PianoTarget.app12) {
                        pianoEntitlementTokenProvider.makeEntitlementCall()
                    }
                }
            }
        }
    }

    fun init() {
        if (pianoRemoteConfigParametersProvider.isOIDCActive()) {
            doMigrationIfRequired()
        } else {
            pianoRemoteConfigParametersProvider.addConfigUpdateListener {
                if (pianoRemoteConfigParametersProvider.isOIDCActive()) {
                    doMigrationIfRequired()
                }
            }
            // Clearing the flag while OIDC is off means the migration check can pass again once
            // OIDC is switched on.
            oidcPreferences.isC1UserMigrated = false

            Timber.d("OIDC user migration init ${oidcPreferences.isC1UserMigrated}")
        }
    }
}
