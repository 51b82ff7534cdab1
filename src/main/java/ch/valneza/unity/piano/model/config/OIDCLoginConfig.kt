/*
 * Holds OIDC flags for sending purchase info and using the login flow, together with the session
 * endpoints.
 */
package ch.valneza.unity.piano.model.config

data class OIDCLoginConfig(
    val sendPurchaseInfo: Boolean?,
    val useOIDCLoginFlow: Boolean?,
    val session: OIDCSession?,
)
