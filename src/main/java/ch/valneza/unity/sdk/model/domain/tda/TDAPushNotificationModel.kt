package ch.valneza.unity.sdk.model.domain.tda

/**
 * A push notification that opened the app, for TDA tracking.
 */
data class TDAPushNotificationModel(
    val pushId: Int?,
    val storyId: String?,
    val text: String?,
    val action: UserPushAction,
    val resourceType: String? = null
)
