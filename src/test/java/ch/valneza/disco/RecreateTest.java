package ch.valneza.disco;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import backend.BackendServer;
import ch.valneza.disco.model.domain.DomainCategoryItem;
import ch.valneza.disco.ui.screens.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen recreated by the system, as on a configuration change, keeps the chosen category. */
@RunWith(RobolectricTestRunner.class)
public class RecreateTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StartRunner.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartRunner.stopBackend(backend);
    }

    private static String shownCategory(MainActivity main) {
        Fragment feed = DeepLinkTest.shownScreen(main).getChildFragmentManager().findFragmentById(R.id.mainContentContainer);
        return ((DomainCategoryItem) feed.requireArguments().getSerializable("feed_url")).getCategoryId();
    }

    /** The tabs' titles, the selected one marked. */
    private static List<String> tabs(MainActivity main) {
        TabLayout tabs = DeepLinkTest.shownScreen(main).requireView().findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add((i == tabs.getSelectedTabPosition() ? "*" : "") + tabs.getTabAt(i).getText());
        return titles;
    }

    @Test
    public void theChosenCategoryStaysAcrossARecreate() throws Exception {
        // The main screen as the splash screen starts it, under a controller that can recreate it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, StartRunner.boot().getIntent()).setup();
        StartRunner.settle(controller.get(), 30);
        TabLayout tabs = DeepLinkTest.shownScreen(controller.get()).requireView().findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        StartRunner.settle(controller.get(), 20);
        assertEquals("sport", shownCategory(controller.get()));
        List<String> shownTabs = tabs(controller.get());

        // The system saves the state, destroys the activity and creates a new one from that state.
        Bundle state = new Bundle();
        controller.pause().saveInstanceState(state).stop().destroy();
        ActivityController<MainActivity> recreated = Robolectric.buildActivity(MainActivity.class, controller.getIntent())
                .create(state).start().restoreInstanceState(state).postCreate(state).resume().visible();
        StartRunner.settle(recreated.get(), 30);
        assertEquals("sport", shownCategory(recreated.get()));
        assertEquals(shownTabs, tabs(recreated.get()));
    }
}
