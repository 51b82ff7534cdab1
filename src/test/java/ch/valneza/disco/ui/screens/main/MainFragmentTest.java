/*
 * Drives the app from StartRunner.boot through the main fragment's tabs and category menu, and
 * checks which category feed is shown after each step. One BackendServer is started for the whole
 * class and stopped after all its tests. The test reads the main fragment from the activity's
 * amMainContentContainer. It then reads the feed child fragment from mainContentContainer, whose
 * feed_url argument holds the DomainCategoryItem on display. Each tap is followed by
 * StartRunner.settle before any view is read again.
 */
package ch.valneza.disco.ui.screens.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import ch.valneza.disco.R;
import ch.valneza.disco.StartRunner;
import ch.valneza.disco.model.domain.DomainCategoryItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen, reached through the app's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    /**
     * Shared by every test in the class; set in startBackend and handed back to StartRunner in
     * stopBackend.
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
    public void showsTheServedCategoriesAndOpensTheChosenOne() throws Exception {
        Activity activity = StartRunner.boot();
        Fragment main = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.amMainContentContainer);
        TabLayout tabs = main.requireView().findViewById(R.id.tabLayout);
        // Before any tap, the tabs show the two top-level titles, and the category shown is home.
        assertEquals(Arrays.asList("Startseite", "Sport"), titles(tabs));
        assertEquals("home", shownCategory(main).getCategoryId());

        // A tab with subcategories becomes the active category: its feed opens and the tabs show its children.
        tabs.getTabAt(1).select();
        StartRunner.settle(activity, 20);
        assertEquals("sport", shownCategory(main).getCategoryId());
        assertEquals(Arrays.asList("Sport", "Fussball"), titles(tabs));

        // The menu lists every category; choosing one closes it and shows that category.
        main.requireView().findViewById(R.id.categoryMenuButton).performClick();
        StartRunner.settle(activity, 20);
        RecyclerView menu = activity.findViewById(R.id.menuRecyclerView);
        // The list is measured and laid out at 1080 by 1920 so that its rows are bound as child
        // views before their texts are read.
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 1920);
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) entries.add(((TextView) menu.getChildAt(i).findViewById(R.id.imblLinkTextView)).getText().toString());
        // The expected list keeps two Fussball rows in this order, so the click at index 2 below
        // picks the first of them, the third row.
        assertEquals(Arrays.asList("Startseite", "Sport", "Fussball", "Fussball", "Datenschutz", "Merkliste"), entries);
        menu.getChildAt(2).performClick();
        StartRunner.settle(activity, 20);
        assertEquals("fussball", shownCategory(main).getCategoryId());
    }

    /**
     * Reads the category from the serializable feed_url argument of the child fragment in
     * mainContentContainer; the cast fails if that argument holds another type.
     */
    private static DomainCategoryItem shownCategory(Fragment main) {
        Fragment feed = main.getChildFragmentManager().findFragmentById(R.id.mainContentContainer);
        return (DomainCategoryItem) feed.requireArguments().getSerializable("feed_url");
    }

    /**
     * Collects each tab's text in tab order; String.valueOf turns a missing text into the string
     * null instead of throwing.
     */
    private static List<String> titles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        return titles;
    }
}
