/*
 * Gson-mapped root that maps each string key to a list of tracking entries.
 */
package ch.valneza.unity.push.model

import com.google.gson.annotations.SerializedName

data class TrackingConfig(
    @SerializedName("trackingConfiguration") val trackingConfiguration: Map<String, List<TrackingConfigData>>?
)
