package ch.valneza.disco.model

/** The push notification that opened the app. */
data class PushPayload(
    val text: String?,
    val pushId: String?,
    val storyId: String?,
    val resourceType: String?
)
