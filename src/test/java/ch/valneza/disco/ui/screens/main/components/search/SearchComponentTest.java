/*
 * Exercises the main fragment's search after StartRunner.boot: search opens the field, types a
 * query as key events, submits it with the keyboard's search action and returns the main view. The
 * first test reads the result count, the row, the highlight span and the analytics events, then
 * follows the hit into its StoryDetailsFragment until that fragment's web view has story data. The
 * second test checks the text for no hits and that closing search brings the feed back. Analytics
 * are read from the events list of the IAnalyticsSdk.Sdk instance for the application, which holds
 * both screen_view and search events.
 */
package ch.valneza.disco.ui.screens.main.components.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alvi.analytics.IAnalyticsSdk;
import com.alvi.analytics.StatisticsEvent;

import backend.BackendServer;
import ch.valneza.disco.R;
import ch.valneza.disco.StartRunner;
import ch.valneza.disco.ui.screens.main.MainFragment;
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's search, from the start, against the backend stand-in's stories. */
@RunWith(RobolectricTestRunner.class)
public class SearchComponentTest {
    /**
     * Shared by both tests; set in startBackend and handed back to StartRunner in stopBackend.
     */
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
    public void aQueryShowsItsHighlightedResultsWhichOpenTheirStory() throws Exception {
        Activity activity = StartRunner.boot();
        MainFragment main = mainFragment(activity);
        View screen = search(activity, main, "bahnhof");

        TextView totalHits = screen.findViewById(R.id.searchTotalHitsTextView);
        // One hit gives the singular label; the count is read only after search has settled.
        assertEquals("1 Ergebnis", totalHits.getText().toString());
        RecyclerView results = screen.findViewById(R.id.searchRecyclerView);
        assertEquals(1, results.getChildCount());
        TextView title = results.getChildAt(0).findViewById(R.id.teaserTitleTextView);
        assertEquals("Neuer Bahnhof eröffnet", title.getText().toString());
        // The query is highlighted in the title, whatever its case.
        Spanned text = (Spanned) title.getText();
        // Takes the first BackgroundColorSpan. The query was typed as bahnhof, but the spanned
        // range reads Bahnhof as the title spells it, so the match ignores case.
        BackgroundColorSpan highlight = text.getSpans(0, text.length(), BackgroundColorSpan.class)[0];
        assertEquals("Bahnhof", text.subSequence(text.getSpanStart(highlight), text.getSpanEnd(highlight)).toString());
        // The main fragment's own screen tracker and the analytics SDK must both name the screen
        // search.
        assertEquals("search", main.screenViewTracker.getScreenName());
        assertTrue(((IAnalyticsSdk.Sdk) IAnalyticsSdk.Companion.getInstance(RuntimeEnvironment.getApplication())).events.stream()
                .anyMatch(event -> event.name.equals("screen_view") && "search".equals(event.params.getString("screen_name"))));
        // The query itself is tracked as a search event with action query and the typed text as
        // its label.
        assertTrue(tracked("query", "bahnhof"));

        // The result opens its story, as a feed's teaser does.
        results.getChildAt(0).performClick();
        StartRunner.settle(activity, 20);
        // Opening a result is tracked with the story id 1001 as its label.
        assertTrue(tracked("result", "1001"));
        StoryDetailsFragment story = (StoryDetailsFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.amMainContentContainer);
        // Polls in single settle rounds, at most 50, until the story's web view has been given
        // data; if none arrives, the next line fails.
        for (int i = 0; i < 50 && shadowOf(story.storyWebClient).getLastLoadDataWithBaseURL() == null; i++) StartRunner.settle(activity, 1);
        assertTrue(shadowOf(story.storyWebClient).getLastLoadDataWithBaseURL().data.contains("Am Sonntag hielt der erste Zug am neuen Bahnhof."));
    }

    @Test
    public void aQueryWithoutHitsSaysSoAndCloseReturnsToTheFeed() throws Exception {
        Activity activity = StartRunner.boot();
        MainFragment main = mainFragment(activity);
        View screen = search(activity, main, "Zebrastreifen");

        assertEquals("Keine Ergebnisse", ((TextView) screen.findViewById(R.id.searchTotalHitsTextView)).getText().toString());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.searchRecyclerView)).getChildCount());

        // Closing hides the search container, shows the search button again and leaves the feed's
        // teasers on screen.
        screen.findViewById(R.id.searchCloseButton).performClick();
        StartRunner.settle(activity, 5);
        assertEquals(View.GONE, screen.findViewById(R.id.tvSearchContainer).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.categorySearchButton).getVisibility());
        assertTrue(StartRunner.texts(screen).contains("Neuer Bahnhof eröffnet"));
    }

    /**
     * Casts whatever fragment sits in amMainContentContainer, so it fails if another screen is on
     * top.
     */
    private static MainFragment mainFragment(Activity activity) {
        Fragment main = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.amMainContentContainer);
        return (MainFragment) main;
    }

    /** Taps the search button, types the query into the field and sends it with the keyboard's search key. */
    private static View search(Activity activity, MainFragment main, String query) throws Exception {
        View screen = main.requireView();
        screen.findViewById(R.id.categorySearchButton).performClick();
        StartRunner.settle(activity, 2);
        EditText field = screen.findViewById(R.id.searchEditText);
        assertEquals(View.VISIBLE, field.getVisibility());
        // Keys are generated from the virtual keyboard's character map so that the text reaches
        // the field as key presses through its listeners, not by setText.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(query.toCharArray())) {
            field.dispatchKeyEvent(key);
        }
        // Confirms that every character reached the field before the query is sent.
        assertEquals(query, field.getText().toString());
        // The search is submitted with the keyboard's search action, as a user would send it.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StartRunner.settle(activity, 20);
        return screen;
    }

    /**
     * Scans the recorded events for one named search whose event_action and event_label both
     * match; returns false when none does.
     */
    private static boolean tracked(String action, String label) {
        IAnalyticsSdk.Sdk sdk = (IAnalyticsSdk.Sdk) IAnalyticsSdk.Companion.getInstance(RuntimeEnvironment.getApplication());
        for (StatisticsEvent event : sdk.events) {
            if (event.name.equals("search") && action.equals(event.params.getString("event_action"))
                    && label.equals(event.params.getString("event_label"))) return true;
        }
        return false;
    }
}
