package ch.valneza.unity.firebase.events.domain

import ch.valneza.unity.firebase.events.data.LocalConfigMessagesPreferences
import ch.valneza.unity.firebase.events.model.FirebaseConfigMessage
import ch.valneza.unity.firebase.events.model.FirebaseKeyMessageObject
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import com.google.gson.JsonObject

/**
 * Source of the config messages for LocalAppEventsTracker. The remote config holds them as one JSON
 * object, by key: each is a [FirebaseConfigMessage] with a "condition" over the local app events
 * (see ExpressionUtils), e.g. {"welcome":{"condition":"app_open >= 2","title":"…","text":"…"}}.
 */
class LocalConfigMessagesProvider(
    private val converter: ObjectToStringConverter,
    preferences: LocalConfigMessagesPreferences
) {

    class LocalConfigMessage(val condition: String, val keyMessageObject: FirebaseKeyMessageObject)

    /** The messages of the JSON, in its order; none for an empty or broken JSON. */
    fun getMessages(json: String): List<LocalConfigMessage> {
        val messages = runCatching { converter.fromString(json, JsonObject::class.java) }.getOrNull() ?: return emptyList()
        return messages.entrySet().filter { it.value.isJsonObject }.mapNotNull { (key, value) ->
            val condition = value.asJsonObject.get(CONDITION)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
            val message = runCatching { converter.fromString(value.toString(), FirebaseConfigMessage::class.java) }.getOrNull()
                ?: return@mapNotNull null
            LocalConfigMessage(condition, FirebaseKeyMessageObject(key, message))
        }
    }

    companion object {
        private const val CONDITION = "condition"
    }
}
