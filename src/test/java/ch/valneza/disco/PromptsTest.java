/*
 * Checks the in-app prompts that the remote config defaults schedule by how often the app was
 * opened before. Each test writes that earlier open count into the local event preferences, boots
 * the app through StartRunner against the backend it serves, then finds the expected dialog and
 * presses its button. One earlier open brings the remote alert, two the push prompt, three the
 * location prompt and four the app review prompt.
 */
package ch.valneza.disco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;

import backend.BackendServer;
import ch.valneza.disco.model.domain.DomainCategoryItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The remote-config messages of the shipped defaults, each on the open of the app that its condition
 * names: the device has been opened that often before (its local event count), and the app starts once more.
 */
@RunWith(RobolectricTestRunner.class)
public class PromptsTest {
    /**
     * Shared by every test in the class; it is null when backend.url already named a running
     * backend, and stopBackend then does nothing.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StartRunner.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartRunner.stopBackend(backend);
    }

    /** Starts the app on a device where it was opened the given number of times before. */
    private static FragmentActivity startAfterOpens(int opens) throws Exception {
        // commit writes synchronously, so the count is stored before the app boots; each call
        // overwrites whatever count an earlier test left.
        RuntimeEnvironment.getApplication().getSharedPreferences("LocalEventsPreferences", Context.MODE_PRIVATE)
                .edit().putInt("app_open", opens).commit();
        FragmentActivity main = (FragmentActivity) StartRunner.boot();
        StartRunner.settle(main, 5);
        return main;
    }

    private static DialogFragment prompt(FragmentActivity main, String tag) {
        // A tag with no fragment gives null here, so the test then fails with a
        // NullPointerException instead of an assertion message.
        DialogFragment prompt = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(prompt.getDialog().isShowing());
        return prompt;
    }

    @Test
    public void theRemoteAlertShowsOnceAndItsButtonOpensItsLink() throws Exception {
        FragmentActivity main = startAfterOpens(1);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("DisplayedAlertsPreferences", Context.MODE_PRIVATE).contains("welcome"));

        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartRunner.settle(main, 10);
        // The feed sits two fragment managers deep: the activity's main content container holds a
        // screen, and that screen's child container holds the feed, whose feed_url argument
        // carries the category.
        Fragment feed = main.getSupportFragmentManager().findFragmentById(R.id.amMainContentContainer)
                .getChildFragmentManager().findFragmentById(R.id.mainContentContainer);
        assertEquals("sport", ((DomainCategoryItem) feed.requireArguments().getSerializable("feed_url")).getCategoryId());

        // The remote config adds a message whose number field holds a word; the app is still in
        // front, so the next start keeps that value.
        String messages = FirebaseRemoteConfig.getInstance().getString("local_config_messages");
        // Dropping the last character removes the closing brace of the JSON object, so the new key
        // joins the existing ones: {"welcome":{...}} becomes {"welcome":{...},"breaking":{...}}.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("local_config_messages",
                messages.substring(0, messages.length() - 1) + ",\"breaking\":{\"condition\":\"app_open >= 2\",\"minAndroidAPI\":\"neu\"}}"));
        try {
            // The next open meets its condition again, and shows the push prompt instead.
            FragmentActivity next = (FragmentActivity) StartRunner.boot();
            StartRunner.settle(next, 5);
            prompt(next, "PushDialogFragment");
            // getShownDialogs covers the whole test, so a count of one means the second start
            // showed neither the welcome alert again nor the added message as an AlertDialog.
            assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(AlertDialog.class::isInstance).count());
        } finally {
            // Puts the shipped XML defaults back even when an assertion above fails.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        }
    }

    @Test
    public void thePushPromptOnTheThirdOpenSubscribesTheSuggestedGroups() throws Exception {
        FragmentActivity main = startAfterOpens(2);
        prompt(main, "PushDialogFragment").getDialog().findViewById(R.id.fppActionButton).performClick();
        StartRunner.settle(main, 10);
        // The subscription is read back from the backend's receiver manager for this device's
        // token; the suggested groups come back as one news group.
        assertEquals("<groups><group>news</group></groups>", PushTest.receiverManager("groups"));
    }

    @Test
    public void theLocationPromptOnTheFourthOpenAsksForTheLocation() throws Exception {
        FragmentActivity main = startAfterOpens(3);
        prompt(main, "LocationPromptDialogFragment").getDialog().findViewById(R.id.fpActionButton).performClick();
        StartRunner.settle(main, 2);
        // Robolectric records the permission request instead of showing a system dialog, so the
        // test checks the recorded permissions for fine location.
        assertTrue(java.util.Arrays.asList(shadowOf((Activity) main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void theAppReviewPromptOnTheFifthOpenOpensTheStorePage() throws Exception {
        FragmentActivity main = startAfterOpens(4);
        prompt(main, "AppReviewPromptDialogFragment").getDialog().findViewById(R.id.fpActionButton).performClick();
        // This holds the intent of the store page launch; it is null if the button started
        // nothing, and getDataString would then throw.
        Intent store = shadowOf((Activity) main).getNextStartedActivity();
        assertEquals("market://details?id=ch.valneza.disco", store.getDataString());
        StartRunner.settle(main, 2);
        // After the store opens, the prompt's fragment is gone from the fragment manager, not only
        // hidden.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("AppReviewPromptDialogFragment"));
    }
}
