package ch.valneza.unitysdk.data.model.polls

import com.google.gson.JsonObject

/**
 * A poll of a story with the votes cast so far: answers maps an answer id to its count (its
 * toString is the JSON the page script reads).
 */
data class Poll(
    val pollId: String? = null,
    val totalCount: Int = 0,
    val answers: JsonObject? = null
)
