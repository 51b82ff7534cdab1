package ch.valneza.disco;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import backend.BackendServer;
import ch.valneza.disco.ui.screens.MainActivity;
import ch.valneza.disco.ui.screens.splash.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own start: the launcher, the application's component and the hand-over to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StartRunner.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        if (backend != null) {
            System.clearProperty("backend.url");
            backend.stop();
        }
    }

    @Test
    public void splashHandsOverToMain() throws Exception {
        assertEquals(SplashActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()).getComponent().getClassName());
        Activity shown = StartRunner.boot();
        assertEquals(MainActivity.class, shown.getClass());
    }
}
