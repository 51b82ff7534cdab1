package ch.valneza.disco.ui.screens.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import ch.valneza.disco.R;
import ch.valneza.disco.model.domain.DomainCategoryItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen, reached through the app's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    private static BackendServer backend;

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
    @Ignore("runs once the start (MainActivity, its component) and the feed screen are in the build")
    public void showsTheServedCategoriesAndOpensTheChosenOne() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        while (intent != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            settle();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        Fragment main = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.amMainContentContainer);
        TabLayout tabs = main.requireView().findViewById(R.id.tabLayout);
        assertEquals(Arrays.asList("Startseite", "Sport"), titles(tabs));
        assertEquals("home", shownCategory(main).getCategoryId());

        tabs.getTabAt(1).select();
        settle();
        assertEquals("sport", shownCategory(main).getCategoryId());
        assertEquals(Arrays.asList("Sport", "Fussball"), titles(tabs));
    }

    private static DomainCategoryItem shownCategory(Fragment main) {
        Fragment feed = main.getChildFragmentManager().findFragmentById(R.id.mainContentContainer);
        return (DomainCategoryItem) feed.requireArguments().getSerializable("feed_url");
    }

    private static List<String> titles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        return titles;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }
}
