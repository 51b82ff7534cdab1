/*
 * Checks that a data push handed to PushMessagingService ends as exactly one posted notification
 * whose tap opens the configured start activity with the push fields as extras. The start activity
 * and small icon are written into PushPreferenceUtils before the push is delivered. The message is
 * built from a Bundle, and the Intent returned by deliver starts the service through Robolectric.
 */
package ch.valneza.unity.push.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ch.valneza.unity.push.data.local.PushPreferenceUtils;
import ch.valneza.unity.push.data.utils.ObjectConverter;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** On a plain Application: the app's own start (DiscoApplication) would start the push module too. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushMessagingServiceTest {

    @Test
    public void aPushBecomesANotificationThatOpensItsStory() {
        Application application = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(application);
        PushPreferenceUtils preferences = new PushPreferenceUtils(application, new ObjectConverter());
        // The class name set here is the component the tap intent is expected to open below.
        preferences.setStartActivityName("ch.valneza.disco.ui.screens.MainActivity");
        preferences.setIcon21(android.R.drawable.ic_dialog_info);
        Bundle push = new Bundle();
        push.putString("title", "Eilmeldung");
        push.putString("body", "Neuer Bahnhof eröffnet");
        push.putString("storyId", "1001");
        push.putString("pushId", "77");
        push.putString("resourceType", "article");

        Intent delivered = FirebaseMessaging.getInstance().deliver(new RemoteMessage(push));
        Robolectric.buildService(PushMessagingService.class, delivered).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification, so the single push was not posted twice.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Eilmeldung", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // getSavedIntent reads back the Intent inside the PendingIntent; its extras rename the
        // push keys, for example storyId 1001 becomes push_notification_content and pushId 77
        // becomes push_id.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("ch.valneza.disco.ui.screens.MainActivity", tap.getComponent().getClassName());
        assertEquals("1001", tap.getStringExtra("push_notification_content"));
        assertEquals("77", tap.getStringExtra("push_id"));
        assertEquals("Neuer Bahnhof eröffnet", tap.getStringExtra("push_alert"));
        assertEquals("article", tap.getStringExtra("push_resource_type"));
    }
}
