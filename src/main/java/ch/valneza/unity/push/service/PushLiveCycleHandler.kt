package ch.valneza.unity.push.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import ch.valneza.unity.push.data.local.PushPreferenceUtils

class PushLiveCycleHandler(
    private val context: Context,
    private val preferences: PushPreferenceUtils
) {

    /**
     * Sets up the notification channel pushes are posted to, with the stored sound and vibration
     * choice. Android keeps a channel's settings once it exists, so later changes are the user's.
     */
    fun onCreate() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
        if (!preferences.isNotificationSound) channel.setSound(null, null)
        channel.enableVibration(preferences.isNotificationVibration)
        context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }

    companion object {
        const val CHANNEL_ID = "unity_push"
        private const val CHANNEL_NAME = "Push"
    }
}
