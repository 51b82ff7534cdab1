/*
 * Carries text-to-speech settings, and its one field is a TTSHeaderReadOrder value.
 */
package ch.valneza.unity.domain.config

data class TTSConfig(
    val headerReadOrder: TTSHeaderReadOrder,
)
