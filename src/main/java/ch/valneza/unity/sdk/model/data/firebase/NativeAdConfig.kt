/*
 * Maps JSON key "templateID" onto templateId, which stays null when the key is absent.
 */
package ch.valneza.unity.sdk.model.data.firebase

import com.google.gson.annotations.SerializedName

data class NativeAdConfig(
    @SerializedName("templateID")
    val templateId: String? = null
)
