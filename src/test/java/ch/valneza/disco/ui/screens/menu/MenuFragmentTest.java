package ch.valneza.disco.ui.screens.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alvi.analytics.IAnalyticsSdk;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import ch.valneza.disco.R;
import ch.valneza.disco.StartRunner;
import ch.valneza.disco.ui.screens.bookmark.BookmarksFragment;
import ch.valneza.disco.ui.screens.settings.SettingsFragment;
import ch.valneza.disco.ui.screens.webView.WebViewFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The menu's entries besides the categories, reached through the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {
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
    public void aMainMenuLinkOpensItsPageAndTheMenuIsCounted() throws Exception {
        Activity activity = StartRunner.boot();
        RecyclerView menu = openMenu(activity);
        assertTrue(((IAnalyticsSdk.Sdk) IAnalyticsSdk.Companion.getInstance(activity)).events.stream()
                .anyMatch(e -> e.name.equals("screen_view") && "menu".equals(e.params.getString("custom_screen_name"))));
        row(menu, "Datenschutz").performClick();
        StartRunner.settle(activity, 20);
        WebViewFragment page = (WebViewFragment) top(activity);
        WebView webView = page.requireView().findViewById(R.id.webView);
        assertEquals("http://127.0.0.1:" + backend.port() + "/legal/datenschutz", Shadows.shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void theBookmarksRowOpensTheBookmarks() throws Exception {
        Activity activity = StartRunner.boot();
        row(openMenu(activity), "Merkliste").performClick();
        StartRunner.settle(activity, 20);
        assertTrue(top(activity) instanceof BookmarksFragment);
    }

    @Test
    public void theSettingsButtonOpensTheSettings() throws Exception {
        Activity activity = StartRunner.boot();
        openMenu(activity);
        activity.findViewById(R.id.settingsButton).performClick();
        StartRunner.settle(activity, 20);
        assertTrue(top(activity) instanceof SettingsFragment);
    }

    /** Taps the main screen's menu button; returns the menu's laid-out list. */
    static RecyclerView openMenu(Activity activity) throws InterruptedException {
        top(activity).requireView().findViewById(R.id.categoryMenuButton).performClick();
        StartRunner.settle(activity, 20);
        RecyclerView menu = activity.findViewById(R.id.menuRecyclerView);
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 1920);
        return menu;
    }

    static android.view.View row(RecyclerView menu, String text) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            String rowText = ((TextView) menu.getChildAt(i).findViewById(R.id.imblLinkTextView)).getText().toString();
            if (rowText.equals(text)) return menu.getChildAt(i);
            texts.add(rowText);
        }
        throw new AssertionError(text + " not in " + texts);
    }

    static Fragment top(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.amMainContentContainer);
    }
}
