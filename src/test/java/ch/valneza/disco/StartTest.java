/*
 * Tests the app's launch path under Robolectric with native graphics. The first test checks that
 * the package's launch intent resolves to SplashActivity, that booting ends on MainActivity
 * showing the home feed, and that a first click on the menu button puts a MenuFragment in the main
 * content container. The second test leaves the splash with back before its hand-over, then
 * advances the clock past the fallback and checks that no activity starts. Both tests share one
 * backend server, started once before the class runs and stopped after all its tests.
 */
package ch.valneza.disco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import backend.BackendServer;
import ch.valneza.disco.ui.screens.MainActivity;
import ch.valneza.disco.ui.screens.menu.MenuFragment;
import ch.valneza.disco.ui.screens.splash.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The app's own start, under the start's graphics mode: the launcher, the application's component,
 * the hand-over to the main screen and a first tap there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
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
    public void splashHandsOverToMainWhichShowsTheHomeFeed() throws Exception {
        // The launcher entry: the component of the package's launch intent must be the splash
        // class, so the app is always entered through the splash.
        assertEquals(SplashActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()).getComponent().getClassName());
        // boot returns the activity shown once the start has run; the next check requires that to
        // be MainActivity rather than the splash.
        Activity shown = StartRunner.boot();
        assertEquals(MainActivity.class, shown.getClass());

        // The home feed's rows are shown under the tabs.
        assertTrue(StartRunner.texts(shown.getWindow().getDecorView()).contains("Neuer Bahnhof eröffnet"));

        // The first tap settles: the menu button opens the menu.
        shown.findViewById(R.id.categoryMenuButton).performClick();
        // Fragment transactions commit asynchronously, so without settling the menu's transaction
        // could still be pending and findFragmentById would not return it yet.
        StartRunner.settle(shown, 20);
        assertTrue(((FragmentActivity) shown).getSupportFragmentManager()
                .findFragmentById(R.id.amMainContentContainer) instanceof MenuFragment);
    }

    @Test
    public void splashLeftWithBackBeforeItHandsOverStartsNoMainScreenLater() throws Exception {
        // A first launch: the fresh install is tracked, and the fallback is due after 7 seconds.
        ShadowChoreographer.setPaused(true);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() drives the splash through create, start and resume while the choreographer is
        // paused, so no frame callbacks run during setup.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Back is pressed while the splash is still up, before its hand-over could happen.
        splash.get().getOnBackPressedDispatcher().onBackPressed();
        // The splash is taken through the rest of its lifecycle to destroyed, as the system does
        // after back.
        splash.pause().stop().destroy();
        ShadowChoreographer.setPaused(false);
        // Advancing the main looper by 8 seconds passes the 7-second fallback, so any delayed task
        // the splash posted runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        // getNextStartedActivity returns null when nothing was started, so a main screen started
        // late by the fallback fails this check.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
