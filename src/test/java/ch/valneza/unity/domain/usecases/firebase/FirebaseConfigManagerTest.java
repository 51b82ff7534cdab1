/*
 * Checks the two ways of waiting for remote config in FirebaseConfigManager. A loading listener
 * added before the config is ready is held back until the main looper runs. A listener passed to
 * addListenerAndNotifyIfLoaded after loading runs at once, inside the call. The first listener
 * also reads website_url, which shows the fetched value is in place when it fires.
 */
package ch.valneza.unity.domain.usecases.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigRepository;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseConfigManagerTest {

    @Test
    public void listenersAreCalledOnceConfigIsLoaded() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseConfigManager manager = new FirebaseConfigManager(new UnityFBConfigRepository(remoteConfig), new ApplicationStateManager());
        List<String> calls = new ArrayList<>();
        manager.addFirebaseLoadingListener(() -> calls.add("added before load:" + remoteConfig.getString("website_url")));
        // Nothing has run yet, because the load completes only when the main looper is drained.
        assertEquals(List.of(), calls);

        // Draining the main looper lets the pending load finish and the queued listener fire, by
        // which time website_url holds its value.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("added before load:www.disco.example"), calls);

        // No looper idle is needed here, since loading has already finished and the listener is
        // expected to run inside this call.
        manager.addListenerAndNotifyIfLoaded(() -> calls.add("added after load"));
        assertEquals(List.of("added before load:www.disco.example", "added after load"), calls);
    }
}
