/*
 * Gson-mapped description of one tracking call: its URL, its HTTP method, its headers and three
 * separate parameter maps.
 */
package ch.valneza.unity.push.model

import com.google.gson.annotations.SerializedName
import java.util.TreeMap

/**
 * The TreeMap fields iterate their keys in sorted order, and every field is nullable, so a missing
 * JSON key stays null.
 */
data class TrackingConfigData(
    @SerializedName("urlString") val urlString: String?,
    @SerializedName("method") val method: String?,
    @SerializedName("dynamicParametersMap") val dynamicParametersMap: TreeMap<String, String>?,
    @SerializedName("staticParametersMap") val staticParametersMap: TreeMap<String, String>?,
    @SerializedName("appParametersMap") val appParametersMap: TreeMap<String, String>?,
    @SerializedName("headers") val headers: TreeMap<String, String>?
)
