/*
 * Checks that the delegate's LiveData reports false when every network callback registered on the
 * shadowed ConnectivityManager is told the network was lost, then true when it is available again,
 * in that order. The test calls those callbacks directly and runs the main looper after each
 * change, so anything the delegate posted is delivered before the next step.
 */
package ch.valneza.unity.ui.connectivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

/** Observers hear when the network goes and when it comes back. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityListenerDelegateTest {

    @Test
    public void observersHearNetworkLossAndReturn() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityListenerDelegate delegate = new ConnectivityListenerDelegate(context);
        List<Boolean> heard = new ArrayList<>();
        delegate.getConnectivityLiveData().observeForever(heard::add);
        // observeForever hands over any value the LiveData already holds; clearing drops it so
        // only the values caused by the two callbacks are compared.
        heard.clear();

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = ShadowNetwork.newInstance(1);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onLost(network);
        }
        // Runs the main looper so whatever the loss produced is delivered before the network comes
        // back.
        shadowOf(Looper.getMainLooper()).idle();
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(false, true), heard);
    }
}
