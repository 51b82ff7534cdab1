/*
 * Checks that FirebaseAlertManager.showDialog routes each config message to the listener callback
 * that fits it. Every message is first reported through onDisplayMessage. Its type, or the
 * appUpdate field when it has no type, then picks one further callback or an in-app messaging
 * trigger. A message with neither but with a title is shown by the manager itself, which is what
 * isShowing reports.
 */
package ch.valneza.unity.firebase.events.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unity.firebase.events.model.FirebaseConfigMessage;
import ch.valneza.unity.firebase.events.model.FirebaseKeyMessageObject;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.base.config.UnityTenantsGroup;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseAlertManagerTest {

    /**
     * The trigger name is always trigger- plus the key, and a body text is set only when a title
     * is given, so untitled messages carry no dialog text.
     */
    private static FirebaseKeyMessageObject message(String key, String type, String appUpdate, String title) {
        return new FirebaseKeyMessageObject(key, new FirebaseConfigMessage(null, type, "trigger-" + key, appUpdate, "1",
                title, title == null ? null : "Text", "OK", null, null));
    }

    @Test
    public void eachKindOfMessageGoesToItsHandler() {
        // setup drives the activity through to resumed, so the manager has a live activity on
        // which it can open its own dialog.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FirebaseAlertManager manager = new FirebaseAlertManager(activity, new UnityTrackingManager(activity),
                new UnityTargetConfig(UnityTenantsGroup.DISCO));
        List<String> handled = new ArrayList<>();
        manager.setFirebaseAlertManagerListener(new FirebaseAlertManager.FirebaseAlertManagerListener() {
            @Override public void onDisplayMessage(FirebaseKeyMessageObject message) { handled.add("message " + message.getKey()); }
            @Override public void onDisplayPushPrompt() { handled.add("push prompt"); }
            @Override public void onDisplayAppReviewDialog() { handled.add("review"); }
            @Override public void onDisplayInAppUpdatesFlow(String key, boolean isBlocking) { handled.add("update " + key + " " + isBlocking); }
            @Override public void onDisplayGPSDialog(String eventKey) { handled.add("location " + eventKey); }
        });

        // board_notifications must lead to the push prompt, board_location to the location dialog
        // with the message key, and board_review to the review dialog.
        manager.showDialog(message("a", "board_notifications", null, null));
        manager.showDialog(message("b", "board_location", null, null));
        manager.showDialog(message("c", "firebase_in_app_event", null, null));
        manager.showDialog(message("d", "board_review", null, null));
        // With no type, appUpdate 1 is expected to start a blocking update flow and to open no
        // dialog of the manager's own, which the next assertion confirms.
        manager.showDialog(message("e", null, "1", null));
        assertFalse(manager.isShowing());
        // Only this titled message, with neither type nor update, makes the manager show a dialog
        // itself.
        manager.showDialog(message("f", null, null, "Wartung"));

        assertEquals(Arrays.asList("message a", "push prompt", "message b", "location b", "message c", "message d", "review",
                "message e", "update e true", "message f"), handled);
        // The firebase_in_app_event message gets no callback of its own beyond onDisplayMessage;
        // its trigger name is fired on in-app messaging instead.
        assertTrue(FirebaseInAppMessaging.getInstance().getTriggeredEvents().contains("trigger-c"));
        assertTrue(manager.isShowing());
    }
}
