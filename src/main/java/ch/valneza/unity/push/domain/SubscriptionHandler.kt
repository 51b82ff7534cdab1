package ch.valneza.unity.push.domain

import ch.valneza.unity.push.data.local.PushGroupPreferenceUtils
import ch.valneza.unity.push.data.local.PushPreferenceUtils
import ch.valneza.unity.push.data.repository.PushSubscriptionsRepository
import ch.valneza.unity.push.model.PushGroupItemSub

/**
 * The receiver manager's subscriptions of this device's current token, unless a token is given.
 */
class SubscriptionHandler(
    private val repository: PushSubscriptionsRepository,
    private val preferences: PushPreferenceUtils,
    private val pushGroupPreferences: PushGroupPreferenceUtils
) {

    suspend fun getSubscriptionsRaw(token: String): List<String> = repository.getSubscribedGroups(token)

    /** False without a call while the device has no token yet (a first start sets its groups before it has one). */
    suspend fun subscribeTo(subscriptions: List<String>): Boolean =
        preferences.pushToken.isNotEmpty() && repository.subscribeTo(preferences.pushToken, subscriptions, saveCache = true)

    /**
     * Ends every subscription of the token.
     */
    suspend fun unsubscribe(token: String): Boolean = repository.subscribeTo(token, emptyList())

    suspend fun subscribeSingleTo(subscription: String): Boolean =
        repository.subscribeSingleTo(preferences.pushToken, subscription).also { subscribed ->
            if (subscribed) saveGroups(pushGroupPreferences.pushGroups.orEmpty() - subscription + subscription)
        }

    suspend fun unsubscribeSingleTo(subscription: String): Boolean =
        repository.unsubscribeSingleTo(preferences.pushToken, subscription).also { unsubscribed ->
            if (unsubscribed) saveGroups(pushGroupPreferences.pushGroups.orEmpty() - subscription)
        }

    suspend fun switchLanguage(): Boolean = repository.switchLanguage(preferences.pushToken)

    /**
     * Every item of the config's public_push_groups, separators included, marked subscribed when
     * the receiver manager lists it for the token.
     */
    suspend fun getSubscriptions(): List<PushGroupItemSub> {
        val subscribed = repository.getSubscribedGroups(preferences.pushToken)
        return preferences.config?.pushGroups.orEmpty().map { group ->
            PushGroupItemSub(group.name in subscribed).apply {
                name = group.name
                label = group.label
                type = group.type
                default = group.default
                priority = group.priority
                info = group.info
                description = group.description
            }
        }
    }

    private fun saveGroups(groups: List<String>) = pushGroupPreferences.savePushGroups(groups)
}
