package ch.valneza.unity.firebase.events.model

import com.google.gson.annotations.SerializedName

/**
 * A message the remote config defines. type picks the handler (board_notifications,
 * board_location, firebase_in_app_event, board_review); appUpdate "1" asks for the in-app update,
 * blocking "1" makes it mandatory; anything else is a plain dialog of title and text.
 */
class FirebaseConfigMessage(
    @SerializedName("minAndroidAPI") val minAndroidAPI: Int? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("firebaseInAppTrigger") val firebaseInAppTrigger: String? = null,
    @SerializedName("appUpdate") val appUpdate: String? = null,
    @SerializedName("blocking") val blocking: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("buttonLabel") val buttonLabel: String? = null,
    @SerializedName("buttonCustomUrl") val buttonCustomUrl: String? = null,
    @SerializedName("negativeButton") val negativeButton: String? = null
)
