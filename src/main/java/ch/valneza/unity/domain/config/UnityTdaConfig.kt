/*
 * Holds an app ID, a target and a geo URL as plain strings.
 */
package ch.valneza.unity.domain.config

data class UnityTdaConfig(
    val appId: String,
    val target: String,
    val tdaGeoUrl: String,
)
