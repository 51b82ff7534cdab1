package ch.valneza.unity.push

import com.google.firebase.messaging.RemoteMessage

/**
 * Lets the host app take a push message before the module shows it: true means handled.
 */
interface RemoteMessagesInterceptor {
    fun handleMessage(message: RemoteMessage): Boolean
}
