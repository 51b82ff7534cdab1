/*
 * Bundles the chosen Piano environment, OIDC environment and app target.
 */
package ch.valneza.unity.piano.config

data class PianoConfigParameters(
    val pianoApiType: PianoApiType,
    val oidcApiType: OIDCApiType,
    val pianoTarget: PianoTarget
)
