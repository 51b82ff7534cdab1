package ch.valneza.unity.piano.domain.entitlement

/**
 * Loads the entitlement when the token provider asks for a fresh one.
 */
interface EntitlementLoadHandler {
    fun loadEntitlement()
}
