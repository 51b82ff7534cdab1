package ch.valneza.disco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import ch.valneza.disco.model.domain.DomainCategoryItem;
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

    /** A backend of its own, whatever backend.url an earlier test left behind. */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0, Paths.get("stubs/backend/data"));
        System.setProperty("backend.url", "http://127.0.0.1:" + backend.port());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("backend.url");
        backend.stop();
    }

    @Test
    public void splashHandsOverToMainWhichOpensTheChosenCategory() throws Exception {
        assertEquals(SplashActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()).getComponent().getClassName());
        Activity shown = StartRunner.boot();
        assertEquals(MainActivity.class, shown.getClass());

        // The home feed's rows are shown under the tabs.
        assertTrue(StartRunner.texts(shown.getWindow().getDecorView()).contains("Neuer Bahnhof eröffnet"));

        // The main screen shows the categories that the stand-in serves; choosing one opens its feed.
        Fragment main = ((FragmentActivity) shown).getSupportFragmentManager().findFragmentById(R.id.amMainContentContainer);
        TabLayout tabs = main.requireView().findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        assertEquals(Arrays.asList("Startseite", "Sport"), titles);
        tabs.getTabAt(1).select();
        StartRunner.settle(shown, 20);
        Fragment feed = main.getChildFragmentManager().findFragmentById(R.id.mainContentContainer);
        assertEquals("sport", ((DomainCategoryItem) feed.requireArguments().getSerializable("feed_url")).getCategoryId());
    }
}
