/*
 * Gson-mapped flags read from the snake_case JSON keys given in each SerializedName annotation.
 */
package ch.valneza.unity.push.model

import com.google.gson.annotations.SerializedName

/**
 * Every flag is nullable, so a key absent from the JSON leaves null rather than false.
 */
data class SendTokenConfig(
        @SerializedName("each_app_launch") val eachAppLaunch: Boolean?,
        @SerializedName("each_change") val eachChange: Boolean?,
        @SerializedName("allow_manual") val allowManual: Boolean?,
        @SerializedName("each_app_update") val eachAppUpdate: Boolean?
)
