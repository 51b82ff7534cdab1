package ch.valneza.unity.firebase.events.model

/**
 * A config message with the key it is configured and tracked under.
 */
data class FirebaseKeyMessageObject(
    val key: String,
    val firebaseConfigMessage: FirebaseConfigMessage
)
