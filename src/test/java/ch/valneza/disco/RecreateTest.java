package ch.valneza.disco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.android.material.tabs.TabLayout;

import backend.BackendServer;
import ch.valneza.disco.model.domain.DomainCategoryItem;
import ch.valneza.unity.disco.base.data.local.DiscoPreferences;
import ch.valneza.disco.ui.screens.MainActivity;
import ch.valneza.disco.ui.screens.settings.SettingsFragment;
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;
import kotlin.Unit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen recreated by the system, as on a configuration change (a rotation, the night-mode
 * switch), shows its tabs and feed again and keeps the chosen category.
 */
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

    private static Fragment shownFeed(MainActivity main) {
        return DeepLinkTest.shownScreen(main).getChildFragmentManager().findFragmentById(R.id.mainContentContainer);
    }

    private static String shownCategory(MainActivity main) {
        return ((DomainCategoryItem) shownFeed(main).requireArguments().getSerializable("feed_url")).getCategoryId();
    }

    /** The tabs' titles, the selected one marked. */
    private static List<String> tabs(MainActivity main) {
        TabLayout tabs = DeepLinkTest.shownScreen(main).requireView().findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add((i == tabs.getSelectedTabPosition() ? "*" : "") + tabs.getTabAt(i).getText());
        return titles;
    }

    /** The main screen as the splash screen starts it, on Sport, under a controller that can recreate it. */
    private static ActivityController<MainActivity> mainOnSport() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, StartRunner.boot().getIntent()).setup();
        StartRunner.settle(controller.get(), 30);
        TabLayout tabs = DeepLinkTest.shownScreen(controller.get()).requireView().findViewById(R.id.tabLayout);
        tabs.getTabAt(1).view.performClick();
        StartRunner.settle(controller.get(), 20);
        assertEquals("sport", shownCategory(controller.get()));
        return controller;
    }

    /** The main screen that the system made in place of the given one: a recreate keeps the intent. */
    private static MainActivity recreated(MainActivity main) {
        for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (activity != main && activity.getIntent() == main.getIntent()) return (MainActivity) activity;
        }
        throw new AssertionError("the main screen was not recreated");
    }

    @Test
    public void theChosenCategoryStaysAcrossARecreate() throws Exception {
        ActivityController<MainActivity> controller = mainOnSport();
        List<String> shownTabs = tabs(controller.get());

        List<String> refreshes = new ArrayList<>();
        controller.get().activityComponent.provideContentRefreshRequiredNotifier().addListener(unit -> { refreshes.add("destroyed screen"); return Unit.INSTANCE; });

        // The system saves the state, destroys the activity and creates a new one from that state.
        Bundle state = new Bundle();
        controller.pause().saveInstanceState(state).stop().destroy();
        ActivityController<MainActivity> recreated = Robolectric.buildActivity(MainActivity.class, controller.getIntent())
                .create(state).start().restoreInstanceState(state).postCreate(state).resume().visible();
        StartRunner.settle(recreated.get(), 30);
        assertEquals("sport", shownCategory(recreated.get()));
        assertEquals(shownTabs, tabs(recreated.get()));

        // Back after a minute in the background, only the shown screen is told to refresh its content.
        recreated.get().activityComponent.provideContentRefreshRequiredNotifier().addListener(unit -> { refreshes.add("shown screen"); return Unit.INSTANCE; });
        ApplicationStateManager appState = recreated.get().activityComponent.provideApplicationStateManager();
        for (Activity started : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) appState.onActivityStopped(started);
        assertFalse(appState.isInForeground());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        appState.onActivityStarted(recreated.get());
        assertEquals(List.of("shown screen"), refreshes);
    }

    @Test
    public void aRotationOnSportAndBackShowsSportsTabsAndFeed() throws Exception {
        ActivityController<MainActivity> controller = mainOnSport();
        List<String> shownTabs = tabs(controller.get());
        for (int orientation : new int[] {Configuration.ORIENTATION_LANDSCAPE, Configuration.ORIENTATION_PORTRAIT}) {
            Configuration turned = new Configuration(controller.get().getResources().getConfiguration());
            turned.orientation = orientation;
            // The system relaunches the activity in the new configuration and adds its window, a step
            // that Robolectric's configuration change leaves to the test.
            controller.configurationChange(turned).visible();
            StartRunner.settle(controller.get(), 30);
            assertEquals(orientation, controller.get().getResources().getConfiguration().orientation);
            assertEquals(shownTabs, tabs(controller.get()));
            assertEquals("sport", shownCategory(controller.get()));
            assertTrue(StartRunner.texts(shownFeed(controller.get()).requireView()).contains("Derby endet unentschieden"));
        }
    }

    @Test
    public void nightModeOnAndOffInTheSettingsShowsTheMainScreenEachTime() throws Exception {
        MainActivity main = (MainActivity) StartRunner.boot();
        for (boolean night : new boolean[] {true, false}) {
            DeepLinkTest.shownScreen(main).requireView().findViewById(R.id.categoryMenuButton).performClick();
            StartRunner.settle(main, 10);
            main.findViewById(R.id.settingsButton).performClick();
            StartRunner.settle(main, 10);
            main.findViewById(R.id.fsNightModeSwitch).performClick();
            StartRunner.settle(main, 20);
            main = recreated(main);
            int uiMode = main.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            assertEquals(night ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO, uiMode);
            assertTrue(DeepLinkTest.shownScreen(main) instanceof SettingsFragment);
            // The choice is kept where the app's next start reads it.
            assertEquals(night, new DiscoPreferences(main).isNightModeEnable());

            // Back from the settings and the menu to the main screen.
            main.onBackPressed();
            StartRunner.settle(main, 10);
            main.onBackPressed();
            StartRunner.settle(main, 10);
            assertFalse(tabs(main).isEmpty());
            assertEquals("home", shownCategory(main));
            assertTrue(StartRunner.texts(shownFeed(main).requireView()).contains("Neuer Bahnhof eröffnet"));
        }
    }
}
