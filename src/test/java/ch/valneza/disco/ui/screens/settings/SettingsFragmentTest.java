/*
 * Walks from StartRunner.boot through the menu into the settings, and from there into the hidden
 * settings and the debug screens they link to. openSettings opens the menu and taps the settings
 * button. openHiddenSettings adds five taps on the version text. top reads whichever fragment is
 * in amMainContentContainer. Debug entries that start an activity are followed by taking the next
 * started intent from the activity's shadow and building that activity with Robolectric, because
 * under Robolectric a started intent is only recorded.
 */
package ch.valneza.disco.ui.screens.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import backend.BackendServer;
import ch.valneza.disco.R;
import ch.valneza.disco.StartRunner;
import ch.valneza.disco.ui.screens.settings.debug.DisplayedAlertsDebugActivity;
import ch.valneza.disco.ui.screens.settings.debug.PelroTixHiddenFragment;
import ch.valneza.disco.ui.screens.settings.debug.StatsDebugActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings, the hidden settings and the debug screens, reached through the app's start and the menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /**
     * Shared by every test in the class; set in startBackend and handed back to StartRunner in
     * stopBackend.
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

    @Test
    public void supportStartsAnEmailWithTheLogForAGuest() throws Exception {
        Activity activity = openSettings(StartRunner.boot());
        // The version text and the email body both carry 12.4.4; the body adds the build number in
        // brackets.
        assertEquals("Version 12.4.4", ((TextView) activity.findViewById(R.id.fsVersionTextView)).getText().toString());
        activity.findViewById(R.id.fsSupportTextView).performClick();
        // Support starts a chooser that wraps the send intent, which is read back from
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        // The log travels as the EXTRA_STREAM attachment.
        assertNotNull(email.getParcelableExtra(Intent.EXTRA_STREAM));
        // A send intent that any sharing app can take: a type for the attachment, no mailto: address.
        assertNull(email.getData());
        assertNotNull(email.getType());
        // Only the end of the subject is checked.
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("Android"));
        assertTrue(email.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("App: Disco 12.4.4 (100168)"));
    }

    @Test
    public void theVersionOpensTheHiddenSettingsOnTheFifthTap() throws Exception {
        Activity activity = openHiddenSettings(StartRunner.boot());
        List<String> texts = StartRunner.texts(top(activity).requireView());
        // The hidden screen lists four debug entries by their text; containsAll ignores their
        // order and any other texts.
        assertTrue(texts.containsAll(List.of("Debug stats", "Displayed alerts", "Piano debug", "Event logger")));
    }

    @Test
    public void statsDebugShowsTheRecordedEventCounts() throws Exception {
        Activity activity = openHiddenSettings(StartRunner.boot());
        activity.findViewById(R.id.fhsDebugStatsTextView).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Activity stats = Robolectric.buildActivity(StatsDebugActivity.class, intent).setup().get();
        // One recorded app_open is expected after this test's single boot.
        assertTrue(StartRunner.texts(stats.getWindow().getDecorView()).contains("app_open=1"));
    }

    @Test
    public void displayedAlertsDebugShowsTheShownAlerts() throws Exception {
        // The second start shows the remote config's welcome alert (app_open >= 2).
        StartRunner.boot();
        // Only the second boot's activity is driven; the first boot's activity is discarded.
        Activity activity = openHiddenSettings(StartRunner.boot());
        activity.findViewById(R.id.fhsDisplayedAlertsTextView).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Activity alerts = Robolectric.buildActivity(DisplayedAlertsDebugActivity.class, intent).setup().get();
        // Only the first text of the debug screen is checked, for an entry beginning with welcome
        // and a colon.
        assertTrue(StartRunner.texts(alerts.getWindow().getDecorView()).get(0).startsWith("welcome: "));
    }

    @Test
    public void pianoDebugShowsThePaywallState() throws Exception {
        Activity activity = openHiddenSettings(StartRunner.boot());
        activity.findViewById(R.id.fhsPianoDebugTextView).performClick();
        StartRunner.settle(activity, 10);
        Fragment debug = top(activity);
        assertTrue(debug instanceof PelroTixHiddenFragment);
        List<String> texts = StartRunner.texts(debug.requireView());
        // Passing the texts as the message shows everything found on the screen when the check
        // fails.
        assertTrue(texts.toString(), texts.containsAll(List.of("Piano: prod", "C1 user: ", "OIDC logged in: false")));
    }

    /** From the start: the main screen's menu, then its settings button. */
    private static Activity openSettings(Activity activity) throws Exception {
        top(activity).requireView().findViewById(R.id.categoryMenuButton).performClick();
        StartRunner.settle(activity, 10);
        activity.findViewById(R.id.settingsButton).performClick();
        StartRunner.settle(activity, 10);
        return activity;
    }

    private static Activity openHiddenSettings(Activity start) throws Exception {
        Activity activity = openSettings(start);
        // The five taps come back to back, with no settle between them, before the hidden settings
        // are expected on top.
        for (int i = 0; i < 5; i++) activity.findViewById(R.id.fsVersionTextView).performClick();
        StartRunner.settle(activity, 10);
        assertTrue(top(activity) instanceof HiddenSettingsFragment);
        return activity;
    }

    private static Fragment top(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.amMainContentContainer);
    }
}
