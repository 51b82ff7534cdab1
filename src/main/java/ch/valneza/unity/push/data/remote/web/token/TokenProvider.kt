package ch.valneza.unity.push.data.remote.web.token

import com.google.firebase.messaging.FirebaseMessaging
import timber.log.Timber

class TokenProvider {

    /**
     * Hands Firebase Messaging's token to the callback on the main thread; without a token the
     * callback is not called, and onError, if given, hears why.
     */
    fun getToken(onError: ((Throwable) -> Unit)? = null, callback: (String) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful && !task.result.isNullOrEmpty()) callback(task.result) else {
                Timber.d(task.exception, "No push token")
                onError?.invoke(task.exception ?: IllegalStateException("No push token"))
            }
        }
    }
}
