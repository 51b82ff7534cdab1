package ch.valneza.unitysdk.data.local.db.converter

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Turns stored and remote-config JSON back into objects with Gson. A null or empty string gives
 * null.
 */
class ObjectToStringConverter {

    private val gson = Gson()

    /**
     * Without a type, objects come back as maps, lists, strings, numbers or booleans.
     */
    fun fromString(value: String): Any? = gson.fromJson(value, Any::class.java)

    fun <T> fromString(value: String?, classOfT: Class<T>): T? = gson.fromJson(value, classOfT)

    fun <T> fromString(value: String?, typeOfT: Type): T? = gson.fromJson<T>(value, typeOfT)
}
