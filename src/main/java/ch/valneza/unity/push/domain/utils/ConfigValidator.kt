/*
 * Checks raw JSON strings for push and tracking settings before they are used. isConfigValid
 * parses the string into RemoteConfig with the injected ObjectConverter, requires each key name in
 * the companion object to appear in the raw text, and then checks the parsed groups and Android
 * URLs. isTrackingValid only requires a successful parse into TrackingConfig. Empty input is
 * logged and rejected in both.
 */
package ch.valneza.unity.push.domain.utils

import ch.valneza.unity.push.data.utils.ObjectConverter
import ch.valneza.unity.push.model.RemoteConfig
import ch.valneza.unity.push.model.TrackingConfig
import timber.log.Timber

class ConfigValidator(private val objectConverter: ObjectConverter) {

    fun isConfigValid(jsonConfig: String): Boolean {
        if (jsonConfig.isEmpty()) {
            Timber.d("Empty Push config")
            return false
        }
        val config = objectConverter.fromString(jsonConfig, RemoteConfig::class.java)
        // The contains checks pass if a key name appears anywhere in the text, even nested or
        // inside a value. send_token is required only as text, since its parsed value is never
        // inspected.
        if (config == null
                || !jsonConfig.contains(SEND_TOKEN)
                || !jsonConfig.contains(URLS_ANDROID)
                || !jsonConfig.contains(PUSH_RECEIVER_MANAGER)
                || !jsonConfig.contains(PUSH_GROUP_LIST)
                || !jsonConfig.contains(PUSH_SUBSCRIBE_TO)
                || !jsonConfig.contains(PUSH_GROUPS)
                || config.urlsAndroid == null
                || config.pushGroups.isNullOrEmpty()
                || config.urlsAndroid.run { groupList.isNullOrEmpty() || receiveManager.isNullOrEmpty() || subscribeTo.isNullOrEmpty() }) {
            Timber.d("Wrong Push configuration")
            return false
        }

        return true
    }

    fun isTrackingValid(jsonTracking: String): Boolean {
        if (jsonTracking.isEmpty()) {
            Timber.d("Empty Tracking config")
            return false
        }
        val config = objectConverter.fromString(jsonTracking, TrackingConfig::class.java)
        // Any non-null parse counts as valid, and no TrackingConfig field is inspected.
        if (config == null) {
            return false
        }

        return true;
    }

    companion object {

        private const val PUSH_GROUPS = "public_push_groups"
        private const val URLS_ANDROID = "urls_android"

        private const val PUSH_RECEIVER_MANAGER = "apns_receivermanager_url"
        private const val PUSH_GROUP_LIST = "push_getlist_url"
        private const val PUSH_SUBSCRIBE_TO = "push_subscription_url"
        private const val SEND_TOKEN = "send_token"
    }
}
