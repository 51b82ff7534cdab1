package ch.valneza.disco.ui.screens.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import ch.valneza.disco.StartRunner;
import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.disco.model.UIArticleTeaserModel;
import ch.valneza.disco.model.UISectionItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The feed screen's view model, built by the app's own components when the start opens the first
 * category, loads that category's feed from the backend stand-in into its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedsViewModelTest {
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
    public void loadsTheFeedOfTheShownCategoryIntoItsRows() throws Exception {
        Activity activity = StartRunner.boot();
        FeedsFragment feed = find(((FragmentActivity) activity).getSupportFragmentManager());
        assertNotNull(feed);

        // home.json: section "Top", story 1001, section "Sport", story 1002
        List<String> rows = new ArrayList<>();
        for (DiscoFeedItem row : feed.feedViewModel.getArticlesLiveData().getValue().getData()) {
            if (row instanceof UISectionItem) rows.add("section " + ((UISectionItem) row).getSectionModel().getIdentifier());
            if (row instanceof UIArticleTeaserModel) rows.add(((UIArticleTeaserModel) row).getId() + " " + ((UIArticleTeaserModel) row).getTitle());
        }
        assertEquals(Arrays.asList("section Top", "1001 Neuer Bahnhof eröffnet", "section Sport", "1002 Derby endet unentschieden"), rows);
    }

    private static FeedsFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof FeedsFragment) return (FeedsFragment) fragment;
            FeedsFragment child = find(fragment.getChildFragmentManager());
            if (child != null) return child;
        }
        return null;
    }
}
