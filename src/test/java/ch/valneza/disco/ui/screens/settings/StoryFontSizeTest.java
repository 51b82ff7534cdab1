package ch.valneza.disco.ui.screens.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.nio.file.Paths;

import backend.BackendServer;
import ch.valneza.disco.R;
import ch.valneza.disco.StartRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings' font size, as the story shows it: from the start, through the menu, settings and a feed row. */
@RunWith(RobolectricTestRunner.class)
public class StoryFontSizeTest {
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
    public void theChosenFontSizeSizesTheStoryText() throws Exception {
        Activity activity = StartRunner.boot();
        ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.amMainContentContainer)
                .requireView().findViewById(R.id.categoryMenuButton).performClick();
        StartRunner.settle(activity, 10);
        activity.findViewById(R.id.settingsButton).performClick();
        StartRunner.settle(activity, 10);
        activity.findViewById(R.id.ifssTextSizeOptionFiveTextView).performClick();
        activity.onBackPressed();
        StartRunner.settle(activity, 10);
        activity.onBackPressed();
        StartRunner.settle(activity, 10);
        click(activity, "Neuer Bahnhof eröffnet");
        StartRunner.settle(activity, 40);
        WebView story = find(activity.getWindow().getDecorView(), WebView.class);
        assertTrue(shadowOf(story).getLastLoadDataWithBaseURL().data.contains("font-size-5"));
    }

    /** Taps the shown view that holds the text, or the nearest one above it that takes taps. */
    private static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), TextView.class, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        return find(view, type, null);
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
