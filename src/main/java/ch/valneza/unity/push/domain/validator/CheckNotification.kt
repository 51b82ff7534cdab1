package ch.valneza.unity.push.domain.validator

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class CheckNotification(private val context: Context) {

    /**
     * False when the user blocked the app's notifications.
     */
    fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
