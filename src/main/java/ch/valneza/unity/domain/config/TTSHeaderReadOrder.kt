package ch.valneza.unity.domain.config

/**
 * The order in which text-to-speech reads a story's header; ELEMENTS_DEFAULT reads it as the
 * elements come.
 */
enum class TTSHeaderReadOrder { ELEMENTS_DEFAULT }
