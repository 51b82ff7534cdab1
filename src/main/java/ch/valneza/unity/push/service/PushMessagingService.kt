package ch.valneza.unity.push.service

import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import ch.valneza.unity.push.data.local.PushPreferenceUtils
import ch.valneza.unity.push.di.components.local.DaggerPushComponents
import ch.valneza.unity.push.di.modules.local.MainModule
import ch.valneza.unity.push.domain.PushTokenHandler
import ch.valneza.unity.push.model.NotificationVo
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject

/**
 * Receives Firebase Messaging's pushes and token changes. A push becomes a notification whose tap
 * starts the host app's start intent (or start activity, or launcher) with the push's story id,
 * push id, text and resource type as extras.
 */
class PushMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var preferences: PushPreferenceUtils
    @Inject
    lateinit var pushHandler: PushTokenHandler
    @Inject
    lateinit var lifecycleHandler: PushLiveCycleHandler

    override fun onCreate() {
        super.onCreate()
        DaggerPushComponents.builder().mainModule(MainModule(this)).build().injectTo(this)
        lifecycleHandler.onCreate()
    }

    override fun onNewToken(token: String) {
        pushHandler.processNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val push = NotificationVo(
            alert = data["alert"].orEmpty(),
            title = data["title"].orEmpty(),
            body = data["body"].orEmpty(),
            storyId = data["storyId"].orEmpty(),
            pushId = data["pushId"].orEmpty(),
            collapseKey = message.collapseKey,
            resourceType = data["resourceType"]
        )
        val text = push.body.ifEmpty { push.alert }
        // A push without any text is no notification.
        if (push.title.isEmpty() && text.isEmpty()) return
        val builder = NotificationCompat.Builder(this, PushLiveCycleHandler.CHANNEL_ID)
            .setSmallIcon(preferences.smallIcon.takeIf { it != 0 } ?: applicationInfo.icon)
            .setContentTitle(push.title.ifEmpty { applicationInfo.loadLabel(packageManager) }.colored(preferences.titleColor))
            .setContentText(text.colored(preferences.textColor))
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setDefaults((if (preferences.isNotificationSound) NotificationCompat.DEFAULT_SOUND else 0) or
                    (if (preferences.isNotificationVibration) NotificationCompat.DEFAULT_VIBRATE else 0))
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(this, push.notificationId(), openIntent(push),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        if (preferences.iconColor != 0) builder.color = preferences.iconColor
        if (preferences.iconBig != 0) builder.setLargeIcon(BitmapFactory.decodeResource(resources, preferences.iconBig))
        NotificationManagerCompat.from(this).notify(push.collapseKey, push.notificationId(), builder.build())
    }

    private fun openIntent(push: NotificationVo): Intent {
        val intent = preferences.startIntent?.let { Intent.parseUri(it, 0) }
            ?: preferences.startActivityName?.let { Intent().setClassName(this, it) }
            ?: packageManager.getLaunchIntentForPackage(packageName)
            ?: Intent()
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra(EXTRA_STORY_ID, push.storyId.ifEmpty { null })
            .putExtra(EXTRA_PUSH_ID, push.pushId)
            .putExtra(EXTRA_ALERT, push.alert.ifEmpty { push.body })
            .putExtra(EXTRA_RESOURCE_TYPE, push.resourceType)
    }

    private fun NotificationVo.notificationId() = pushId.ifEmpty { storyId }.hashCode()

    private fun CharSequence.colored(color: Int): CharSequence =
        if (color == 0) this else SpannableString(this).apply { setSpan(ForegroundColorSpan(color), 0, length, 0) }

    companion object {
        const val EXTRA_STORY_ID = "push_notification_content"
        const val EXTRA_PUSH_ID = "push_id"
        const val EXTRA_ALERT = "push_alert"
        const val EXTRA_RESOURCE_TYPE = "push_resource_type"
    }
}
