package ch.valneza.unity.piano.config

/**
 * The app Piano runs in.
 */
enum class PianoTarget {
    bzm, app12, eP
}
