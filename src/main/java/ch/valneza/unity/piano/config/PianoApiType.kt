package ch.valneza.unity.piano.config

/**
 * The Piano environment; names the block of the Piano remote config that is used.
 */
enum class PianoApiType {
    sandbox, igr, prod
}
