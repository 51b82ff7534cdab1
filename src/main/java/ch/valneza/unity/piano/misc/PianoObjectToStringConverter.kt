package ch.valneza.unity.piano.misc

import com.google.gson.Gson

/**
 * JSON to objects and back; a string that is empty or does not parse gives null.
 */
class PianoObjectToStringConverter(private val gson: Gson) {

    fun <T> fromString(value: String?, type: Class<T>): T? =
        if (value.isNullOrEmpty()) null else try {
            gson.fromJson(value, type)
        } catch (e: Exception) {
            PianoLogger.d("can't parse $value: $e")
            null
        }

    fun toString(value: Any): String = gson.toJson(value)
}
