package ch.valneza.unity.piano.api

/**
 * What the app tells Piano about its own state.
 */
interface PianoAppStatusListener {
    fun isDarkModeEnabled(): Boolean
}
