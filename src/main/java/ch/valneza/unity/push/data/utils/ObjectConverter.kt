package ch.valneza.unity.push.data.utils

import com.google.gson.Gson
import com.google.gson.JsonParseException
import timber.log.Timber

class ObjectConverter(private val gson: Gson = Gson()) {

    /**
     * Null when the text is not JSON of that shape.
     */
    fun <T> fromString(json: String, type: Class<T>): T? = try {
        gson.fromJson(json, type)
    } catch (e: JsonParseException) {
        Timber.d(e)
        null
    }
}
