/*
 * Carries preload_range for hybrid ads; a missing key leaves the default 0, while an explicit JSON
 * null gives null.
 */
package ch.valneza.unity.sdk.model.data.firebase

import com.google.gson.annotations.SerializedName

data class HybridAdConfig(
    @SerializedName("preload_range")
    val preloadRange: Int? = 0,
)
