package ch.valneza.unity.piano.misc

/**
 * Maps Piano data with the shared converter.
 */
class PianoMapper(private val objectToStringConverter: PianoObjectToStringConverter)
