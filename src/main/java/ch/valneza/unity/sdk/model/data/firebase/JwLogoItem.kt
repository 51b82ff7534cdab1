/*
 * One logo entry read by Gson; JSON key "url" fills logoUrl, and absent keys leave the strings
 * null and autoHide false.
 */
package ch.valneza.unity.sdk.model.data.firebase

import com.google.gson.annotations.SerializedName

data class JwLogoItem(

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("position")
    val position: String? = null,

    @SerializedName("url")
    val logoUrl: String? = null,

    @SerializedName("linkUrl")
    val linkUrl: String? = null,

    @SerializedName("autoHide")
    val autoHide: Boolean? = false
)
