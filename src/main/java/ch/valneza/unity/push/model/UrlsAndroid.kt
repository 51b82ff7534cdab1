/*
 * Gson-mapped set of service URLs, where each Kotlin property name differs from the JSON key in
 * its SerializedName.
 */
package ch.valneza.unity.push.model

import com.google.gson.annotations.SerializedName

/**
 * Any URL absent from the JSON stays null, so callers must check it before use.
 */
data class UrlsAndroid(
    @SerializedName("apns_settings_url") val apnsSettingsUrl: String?,
    @SerializedName("apns_receivermanager_url") val receiveManager: String?,
    @SerializedName("push_getlist_url") val groupList: String?,
    @SerializedName("push_subscription_url") val subscribeTo: String?
)
