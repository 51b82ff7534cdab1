/*
 * Pairs a nullable index with an element kept as a raw Gson JsonObject, not mapped to a type.
 */
package ch.valneza.unity.sdk.model.data.firebase

import com.google.gson.JsonObject

data class MultiLanguageInfoboxConfig(
    var index: Int?,
    var element: JsonObject?
)
