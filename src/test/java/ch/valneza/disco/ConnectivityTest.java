/*
 * Simulates the system losing the network and getting it back while the app runs, and checks the
 * offline notice and prompt. It changes the shadow connectivity manager's capabilities for the
 * active network and then calls every registered network callback. This mirrors the order in which
 * the system would report a change, and the screen is allowed to settle before each assertion.
 */
package ch.valneza.disco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The network that the system reports lost while the app runs, and back. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {
    /**
     * One backend is shared by all tests of the class; it is started before the first and stopped
     * after the last.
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
    public void aLostNetworkShowsTheNoticeAndTheOfflinePromptAndItsReturnHidesTheNotice() throws Exception {
        FragmentActivity main = (FragmentActivity) StartRunner.boot();
        View notice = main.findViewById(R.id.fcOfflineTextView);
        // Before any change the network is online, so the notice must start hidden.
        assertEquals(View.GONE, notice.getVisibility());

        // The system reports the network lost; it no longer reaches the internet.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Capabilities without the internet capability are set before onLost is sent, so any check
        // the app makes during the callback sees a network that cannot reach the internet.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        // Every registered callback is notified because the test cannot know which one drives the
        // notice.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(connectivity.getActiveNetwork());
        }
        // Settling lets the app's posted work run before the notice and the prompt fragment are
        // checked.
        StartRunner.settle(main, 5);
        assertEquals(View.VISIBLE, notice.getVisibility());
        // The prompt is looked up by its fragment tag, "offline_prompt", so a change of tag breaks
        // this check.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("offline_prompt"));

        // The network comes back: it reaches the internet again and the system reports it available.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        // Internet capability is set before onAvailable so the app sees a usable network when it
        // is told one is back.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        // After the network returns only the notice is checked; the prompt fragment is left as it
        // is.
        StartRunner.settle(main, 5);
        assertEquals(View.GONE, notice.getVisibility());
    }
}
