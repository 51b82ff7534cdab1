/*
 * Logo settings: a nullable enabled flag plus a mutable, nullable list of JwLogoItem entries.
 */
package ch.valneza.unity.sdk.model.data.firebase

import com.google.gson.annotations.SerializedName

data class JwLogo(
    @SerializedName("enabled")
    val enabled: Boolean?,

    @SerializedName("logos")
    var logos: List<JwLogoItem>?,
)
