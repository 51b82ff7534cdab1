/*
 * Holds one optional content URL, read from a JSON object's contentUrl key.
 */
package ch.valneza.unity.push.model

import com.google.gson.annotations.SerializedName

data class ContentUrlUrl(
        @SerializedName("contentUrl")
        val contentUrl: String?
)
