package ch.valneza.disco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The network that the system reports lost while the app runs. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {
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
    public void aLostNetworkShowsTheConnectionLostNoticeAndTheOfflinePrompt() throws Exception {
        FragmentActivity main = (FragmentActivity) StartRunner.boot();
        View notice = main.findViewById(R.id.fcOfflineTextView);
        assertEquals(View.GONE, notice.getVisibility());

        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(connectivity.getActiveNetwork());
        }
        StartRunner.settle(main, 5);
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("offline_prompt"));
    }
}
