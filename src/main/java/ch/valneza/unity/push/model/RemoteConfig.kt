/*
 * A Gson model of the remote push configuration, with each property mapped from its snake_case
 * JSON key. Every property is nullable, so missing keys arrive as null. ConfigValidator relies on
 * this when it rejects configs without push groups or Android URLs.
 */
package ch.valneza.unity.push.model

import com.google.gson.annotations.SerializedName

data class RemoteConfig(
        @SerializedName("switch_language_url")
        val switchLanguageUrl: String?,
        @SerializedName("send_apns_settings_automatically")
        val sendApnsSettings: Boolean?,
        @SerializedName("send_token")
        val sendToken: SendTokenConfig?,
        @SerializedName("public_push_groups")
        val pushGroups: List<PushGroupItem>?,
        @SerializedName("urls_android")
        val urlsAndroid: UrlsAndroid?,
        @SerializedName("staging")
        val stagingUrl: ContentUrlUrl?,
        @SerializedName("production")
        val productionUrl: ContentUrlUrl?,
        @SerializedName("single_push_group_subscription")
        val singleSubscription: String?,
        @SerializedName("single_push_group_unsubscription")
        val singleUnSubscription: String?
)
