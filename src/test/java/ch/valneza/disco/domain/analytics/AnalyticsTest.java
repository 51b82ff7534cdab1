package ch.valneza.disco.domain.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alvi.analytics.IAnalyticsSdk;
import com.alvi.analytics.StatisticsEvent;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import ch.valneza.disco.R;
import ch.valneza.disco.StartRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the user does from the start reaches the trackers that the code names for it. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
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
    public void choosingACategoryReachesTheTrackers() throws Exception {
        Activity activity = StartRunner.boot();
        IAnalyticsSdk.Sdk alvi = (IAnalyticsSdk.Sdk) IAnalyticsSdk.Companion.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(36, alvi.userProperties.get("tx_profile_id").length());

        // The category chosen among the tabs: a navigation event to it, and a screen view.
        Fragment main = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.amMainContentContainer);
        TabLayout tabs = main.requireView().findViewById(R.id.tabLayout);
        int before = alvi.events.size();
        tabs.getTabAt(1).view.performClick();
        StartRunner.settle(activity, 20);
        List<String> sent = new ArrayList<>();
        for (StatisticsEvent event : alvi.events.subList(before, alvi.events.size())) {
            sent.add(event.name + " " + event.params.getString("event_action", ""));
        }
        assertTrue(sent.toString(), sent.contains("navigation sport"));
        assertTrue(sent.toString(), sent.contains("screen_view "));
    }
}
