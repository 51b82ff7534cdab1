/*
 * Exercises the bookmarks screen through the app's own navigation: the menu button, then the menu
 * row labelled "Merkliste". One test checks the empty view, bookmarks two stories from two tabs,
 * expects them newest first and deletes one. The other test signs in through the sign-in URL the
 * app opens and expects the account's earlier bookmarks. Before their children are read,
 * RecyclerViews are measured and laid out by hand at 1080 by 1920, so that getChildAt returns
 * bound rows. find, top and list are shared lookups for these steps.
 */
package ch.valneza.disco.ui.screens.bookmark;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.tabs.TabLayout;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import ch.valneza.disco.R;
import ch.valneza.disco.StartRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bookmarks screen, reached through the app's start and the menu. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksFragmentTest {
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
    public void showsTheEmptyViewThenTheBookmarksNewestFirstAndDeletesOne() throws Exception {
        Activity activity = StartRunner.boot();
        Fragment bookmarks = openBookmarks(activity);
        // With nothing bookmarked yet, the empty view must be visible.
        assertEquals(View.VISIBLE, bookmarks.requireView().findViewById(R.id.emptyView).getVisibility());

        // The two back presses undo the two steps openBookmarks took, the bookmarks screen and
        // then the menu, so the feed's teasers can be found again.
        activity.onBackPressed();
        StartRunner.settle(activity, 10);
        activity.onBackPressed();
        StartRunner.settle(activity, 10);
        bookmarkFromItsStory(activity, "Neuer Bahnhof eröffnet");
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        StartRunner.settle(activity, 20);
        bookmarkFromItsStory(activity, "Derby endet unentschieden");
        bookmarks = openBookmarks(activity);
        // "Derby endet unentschieden" was bookmarked second and is listed first, which shows the
        // order is newest first.
        assertEquals(List.of("Derby endet unentschieden", "Neuer Bahnhof eröffnet"), titles(bookmarks));

        // The delete icon of the first row removes the newer bookmark, leaving only the older one.
        list(bookmarks).getChildAt(0).findViewById(R.id.ibDeleteImageView).performClick();
        StartRunner.settle(activity, 10);
        assertEquals(List.of("Neuer Bahnhof eröffnet"), titles(bookmarks));
    }

    @Test
    public void bringsOverTheOldBookmarksOfASignedInUser() throws Exception {
        Activity activity = StartRunner.boot();
        // The menu's account entry signs in at the sign-in page, whose redirect comes back into the app.
        top(activity).requireView().findViewById(R.id.categoryMenuButton).performClick();
        StartRunner.settle(activity, 10);
        activity.findViewById(R.id.accountLayout).performClick();
        // The data of what settle returns after the account tap is the sign-in URL. An email is
        // appended with "&", so that URL must already carry a query.
        HttpURLConnection signIn = (HttpURLConnection) new URL(StartRunner.settle(activity, 20).getData() + "&email=leser@example.com").openConnection();
        // Redirects are not followed, so the Location header pointing back into the app can be
        // read; getHeaderField sends the request.
        signIn.setInstanceFollowRedirects(false);
        // The redirect target reaches the running activity as a browsable VIEW intent through
        // onNewIntent, the way a browser would hand it over.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity,
                new Intent(Intent.ACTION_VIEW, Uri.parse(signIn.getHeaderField("Location"))).addCategory(Intent.CATEGORY_BROWSABLE));
        StartRunner.settle(activity, 30);
        Fragment bookmarks = openBookmarks(activity);
        StartRunner.settle(activity, 10);
        // After sign-in, the list must hold exactly the account's earlier bookmark and nothing
        // more.
        assertEquals(List.of("Derby endet unentschieden"), titles(bookmarks));
    }

    /** From the start: the main screen's menu, then its bookmarks row. */
    static Fragment openBookmarks(Activity activity) throws InterruptedException {
        top(activity).requireView().findViewById(R.id.categoryMenuButton).performClick();
        StartRunner.settle(activity, 10);
        RecyclerView menu = activity.findViewById(R.id.menuRecyclerView);
        // measure(0, 0) passes UNSPECIFIED in both directions; layout then gives a 1080 by 1920
        // box, so visible rows are bound before they are read.
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 1920);
        // Every child labelled "Merkliste" is clicked. If none carries that label, no click
        // happens and top returns whatever the container already shows.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((TextView) menu.getChildAt(i).findViewById(R.id.imblLinkTextView)).getText().toString().equals("Merkliste")) {
                menu.getChildAt(i).performClick();
            }
        }
        StartRunner.settle(activity, 10);
        // Once settled, the fragment in the main content container is the screen the row opened.
        return top(activity);
    }

    static RecyclerView list(Fragment bookmarks) {
        RecyclerView list = bookmarks.requireView().findViewById(R.id.bookmarksList);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static List<String> titles(Fragment bookmarks) {
        RecyclerView list = list(bookmarks);
        List<String> titles = new ArrayList<>();
        // Only laid-out children are read, so rows beyond the 1920-pixel box are not counted.
        for (int i = 0; i < list.getChildCount(); i++) titles.add(((TextView) list.getChildAt(i).findViewById(R.id.ibTitleTextView)).getText().toString());
        return titles;
    }

    /** Opens the story of the feed's teaser with that title, taps its bookmark icon and closes it. */
    private static void bookmarkFromItsStory(Activity activity, String title) throws InterruptedException {
        View view = find(activity.getWindow().getDecorView(), title);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        StartRunner.settle(activity, 30);
        // The bookmark icon is looked up in the whole activity, so the open story's view must be
        // in the activity's window.
        activity.findViewById(R.id.fsdcBookmarkImageView).performClick();
        StartRunner.settle(activity, 5);
        activity.findViewById(R.id.fsdcCloseImageView).performClick();
        StartRunner.settle(activity, 10);
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return null;
        // The match is exact string equality on the text's plain form.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Fragment top(Activity activity) {
        // The fragment in the activity's main content container, whichever screen is currently
        // shown there.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.amMainContentContainer);
    }
}
