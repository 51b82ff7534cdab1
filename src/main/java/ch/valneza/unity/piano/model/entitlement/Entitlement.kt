package ch.valneza.unity.piano.model.entitlement

/**
 * The claims of the entitlement token: its expiry in epoch seconds, the custom variables the
 * composer gets, and the resources the user is entitled to (none for a user without access).
 */
data class Entitlement(
    val expiresIn: Long = 0,
    val customVars: Map<String, String>? = null,
    val entitlements: List<String>? = null
)
