/*
 * Checks that toggling a push group in the settings is kept. The test opens settings through the
 * menu, flips the first switch in fsPushGroupsLayout, backs out twice and reopens settings. It
 * then expects the opposite state. The state is compared with the value read before the click, so
 * the check holds whichever way the group started.
 */
package ch.valneza.disco.ui.screens.settings;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;
import ch.valneza.disco.R;
import ch.valneza.disco.StartRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings' push groups: shown from the push registration, and a change is kept. */
@RunWith(RobolectricTestRunner.class)
public class PushGroupsSettingsTest {
    /**
     * Shared by the test; set in startBackend and handed back to StartRunner in stopBackend.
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
    public void aPushGroupShownInTheSettingsChangesItsSubscription() throws Exception {
        Activity activity = StartRunner.boot();
        SwitchCompat group = firstGroup(openSettings(activity));
        boolean subscribed = group.isChecked();
        group.performClick();
        StartRunner.settle(activity, 20);
        // Two back presses, each settled, return past settings and the menu so that the second
        // openSettings starts again from the main screen's menu button.
        activity.onBackPressed();
        StartRunner.settle(activity, 10);
        activity.onBackPressed();
        StartRunner.settle(activity, 10);
        assertTrue(firstGroup(openSettings(activity)).isChecked() != subscribed);
    }

    private static Activity openSettings(Activity activity) throws InterruptedException {
        ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.amMainContentContainer)
                .requireView().findViewById(R.id.categoryMenuButton).performClick();
        StartRunner.settle(activity, 10);
        activity.findViewById(R.id.settingsButton).performClick();
        StartRunner.settle(activity, 20);
        return activity;
    }

    /**
     * Asserts the layout holds at least one group before taking its first child as a SwitchCompat;
     * the group switches are expected to be the layout's direct children.
     */
    private static SwitchCompat firstGroup(Activity activity) {
        ViewGroup groups = activity.findViewById(R.id.fsPushGroupsLayout);
        assertTrue(groups.getChildCount() > 0);
        return (SwitchCompat) groups.getChildAt(0);
    }
}
