package ch.valneza.disco.ui.screens.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import backend.BackendServer;
import ch.valneza.disco.R;
import ch.valneza.disco.StartRunner;
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment;
import ch.valneza.disco.ui.screens.webView.WebViewFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The feed screen, built by the app's own components when the start opens the first category,
 * shows that category's feed from the backend stand-in (a copy of its data, which a test may
 * change) with a row of its own kind for each element, fills the custom sections, pages and
 * loads again when pulled down.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedsViewModelTest {
    private static BackendServer backend;
    private static Path data;

    @BeforeClass
    public static void startBackend() throws Exception {
        Path source = Paths.get("stubs/backend/data");
        data = Files.createTempDirectory("backend");
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, data.resolve(source.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        backend = BackendServer.start(0, data);
        System.setProperty("backend.url", "http://127.0.0.1:" + backend.port());
    }

    @AfterClass
    public static void stopBackend() {
        StartRunner.stopBackend(backend);
    }

    @Test
    public void loadsTheFeedOfTheShownCategoryIntoItsRows() throws Exception {
        Activity activity = StartRunner.boot();
        RecyclerView list = list(activity);
        // home.json: sections "Top" and "Sport" with a story each, then the custom sections, each
        // filled from its own feed (most popular: 3 of 5 while closed), and a links teaser.
        assertEquals(Arrays.asList("1110 Top", "1050 Neuer Bahnhof eröffnet", "1210 Sport", "1020 Derby endet unentschieden",
                "1000 Meistgelesen", "1100 Die Altstadt bekommt Velowege", "1100 Wo es das beste Brot gibt", "1100 Der See friert zu",
                "1120 Newsticker", "1090 Stau am Nordportal", "1090 Gemeinderat tagt am Abend", "1200 Newsticker",
                "1130 Der Morgen-Newsletter", "1150 Das Wetter heute", "1020 Fahrplan 2027"), rows(list));

        // A teaser's image shows once it has loaded, in place of its grey placeholder colour.
        ImageView image = show(activity, list, "1050 Neuer Bahnhof eröffnet").findViewWithTag(System.getProperty("backend.url") + "/img/1001.jpg");
        for (int i = 0; i < 20 && !(image.getDrawable() instanceof BitmapDrawable); i++) StartRunner.settle(activity, 1);
        assertTrue(String.valueOf(image.getDrawable()), image.getDrawable() instanceof BitmapDrawable);
        // The newsticker's button opens its whole feed under the newsticker's title.
        show(activity, list, "1200 Newsticker").performClick();
        StartRunner.settle(activity, 20);
        assertEquals("1110 Newsticker", rows(list(activity)).get(0));
    }

    @Test
    public void theMostPopularHeaderOpensAndClosesItsList() throws Exception {
        Activity activity = StartRunner.boot();
        RecyclerView list = list(activity);
        show(activity, list, "1000 Meistgelesen").performClick();
        StartRunner.settle(activity, 10);
        List<String> rows = rows(list);
        assertEquals(Arrays.asList("1000 Meistgelesen", "1100 Die Altstadt bekommt Velowege", "1100 Wo es das beste Brot gibt",
                "1100 Der See friert zu", "1100 Neue Bäume am Ufer", "1100 Das Kino zeigt wieder Stummfilme", "1120 Newsticker"),
                rows.subList(4, 11));

        show(activity, list, "1000 Meistgelesen").performClick();
        StartRunner.settle(activity, 10);
        assertEquals(Arrays.asList("1000 Meistgelesen", "1100 Die Altstadt bekommt Velowege", "1100 Wo es das beste Brot gibt",
                "1100 Der See friert zu", "1120 Newsticker"), rows(list).subList(4, 9));

        // An item of the list, and one of the newsticker below it, opens its story.
        show(activity, list, "1100 Wo es das beste Brot gibt").performClick();
        assertTrue(storyShown(activity).contains("Die Redaktion hat an einem Morgen fünf Bäckereien besucht."));
        ((FragmentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        StartRunner.settle(activity, 10);
        show(activity, list(activity), "1090 Stau am Nordportal").performClick();
        assertTrue(storyShown(activity).contains("Die Polizei rechnet mit einer Stunde Wartezeit."));
        ((FragmentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        StartRunner.settle(activity, 10);
        // A section's title opens its category.
        show(activity, list(activity), "1210 Sport").performClick();
        StartRunner.settle(activity, 20);
        assertEquals(Arrays.asList("1110 Sport", "1050 Derby endet unentschieden"), rows(list(activity)).subList(0, 2));
    }

    @Test
    public void theNewsletterRowSignsAnEmailAddressUp() throws Exception {
        Activity activity = StartRunner.boot();
        RecyclerView list = list(activity);
        // Without an address the stand-in refuses the sign-up, and the row says so.
        show(activity, list, "1130 Der Morgen-Newsletter").findViewById(R.id.newsletterSignUpButton).performClick();
        StartRunner.settle(activity, 10);
        assertTrue(StartRunner.texts(show(activity, list, "1130 Der Morgen-Newsletter")).contains("Die Anmeldung ist fehlgeschlagen."));

        View row = show(activity, list, "1130 Der Morgen-Newsletter");
        ((EditText) row.findViewById(R.id.newsletterEmailEditText)).setText("leserin@example.org");
        row.findViewById(R.id.newsletterSignUpButton).performClick();
        StartRunner.settle(activity, 10);
        assertTrue(StartRunner.texts(show(activity, list, "1130 Der Morgen-Newsletter")).contains("Du hast den Newsletter abonniert."));
    }

    @Test
    public void aLinksTeaserOpensItsPageInTheApp() throws Exception {
        Activity activity = StartRunner.boot();
        show(activity, list(activity), "1020 Fahrplan 2027").performClick();
        StartRunner.settle(activity, 10);
        Fragment shown = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.amMainContentContainer);
        assertTrue(((WebViewFragment) shown).webPage.getUrl().startsWith(System.getProperty("backend.url") + "/1/fahrplan"));
    }

    @Test
    public void sportShowsItsOwnFeedAndItsNextPageAtItsEnd() throws Exception {
        Activity activity = StartRunner.boot();
        // Sport opens while the network is lost: scrolled to its end, it loads no next page.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(connectivity.getActiveNetwork());
        }
        StartRunner.settle(activity, 5);
        Fragment main = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.amMainContentContainer);
        ((ViewGroup) ((ViewGroup) main.requireView().findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(1).performClick();
        StartRunner.settle(activity, 20);
        RecyclerView list = list(activity);
        assertEquals(Arrays.asList("1110 Sport", "1050 Derby endet unentschieden"), rows(list).subList(0, 2));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StartRunner.settle(activity, 20);
        assertFalse(rows(list).contains("1020 Curling: Die Saison beginnt"));

        // Once the network is back, the end of the list loads the next page after all.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        StartRunner.settle(activity, 5);
        list.scrollToPosition(0);
        StartRunner.settle(activity, 5);

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StartRunner.settle(activity, 20);
        // sport-2.json comes after the first page, and only there are teasers grouped by day.
        List<String> rows = rows(list);
        int firstPageEnd = rows.indexOf("1020 Handball: Trainer verlängert");
        assertTrue(rows.contains("1020 Curling: Die Saison beginnt") && rows.contains("1020 Rudern: Neues Bootshaus"));
        assertFalse(rows.subList(0, firstPageEnd).stream().anyMatch(row -> row.startsWith("1160")));
        assertTrue(rows.subList(firstPageEnd, rows.size()).stream().anyMatch(row -> row.startsWith("1160")));
    }

    @Test
    public void pullingTheFeedDownLoadsItAgain() throws Exception {
        Activity activity = StartRunner.boot();
        RecyclerView list = list(activity);
        Path home = data.resolve("feeds/home.json");
        String feed = Files.readString(home);
        Files.writeString(home, feed.replace("Neuer Bahnhof eröffnet", "Neuer Bahnhof eingeweiht"));
        // It comes back with two more newsticker sections after the first, both under an identifier not yet loaded.
        String section = "{\"type\": \"section\", \"subtype\": \"custom\", \"customTypeIdentifier\": \"newsticker-light-2\", "
                + "\"title\": \"Newsticker\", \"url\": \"{backend}/1/feed/newsticker\", \"id\": ";
        Files.writeString(home, Files.readString(home).replace("  {\"id\": \"s-newsletter\"",
                "  " + section + "\"s-newsticker-2\"},\n  " + section + "\"s-newsticker-3\"},\n  {\"id\": \"s-newsletter\""));
        assertTrue(rows(list).contains("1050 Neuer Bahnhof eröffnet"));

        View layout = (View) list.getParent();
        long time = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 60; y <= 650; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 650, 0));
        // The pull's spinner starts the refresh when its animation ends, in a drawn frame. A device
        // draws a frame at each vsync, this host none: the test draws them, at the clock's time.
        Canvas canvas = new Canvas(Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888));
        Field attachInfo = View.class.getDeclaredField("mAttachInfo");
        attachInfo.setAccessible(true);
        Object info = attachInfo.get(layout);
        Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
        drawingTime.setAccessible(true);
        for (int frame = 0; frame < 20; frame++) {
            drawingTime.setLong(info, SystemClock.uptimeMillis());
            layout.draw(canvas);
            StartRunner.settle(activity, 1);
        }
        StartRunner.settle(activity, 20);
        assertTrue(rows(list).contains("1050 Neuer Bahnhof eingeweiht"));
        // Each newsticker section is filled at its place, and the rows around them stay.
        List<String> newsticker = Arrays.asList("1120 Newsticker", "1090 Stau am Nordportal", "1090 Gemeinderat tagt am Abend", "1200 Newsticker");
        List<String> rows = new ArrayList<>(Arrays.asList("1110 Top", "1050 Neuer Bahnhof eingeweiht", "1210 Sport", "1020 Derby endet unentschieden",
                "1000 Meistgelesen", "1100 Die Altstadt bekommt Velowege", "1100 Wo es das beste Brot gibt", "1100 Der See friert zu"));
        for (int i = 0; i < 3; i++) rows.addAll(newsticker);
        rows.addAll(Arrays.asList("1130 Der Morgen-Newsletter", "1150 Das Wetter heute", "1020 Fahrplan 2027"));
        assertEquals(rows, rows(list));
        Files.writeString(home, feed);
    }

    /** The list of the feed that the main screen shows. */
    private static RecyclerView list(Activity activity) {
        Fragment main = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.amMainContentContainer);
        Fragment feed = main.getChildFragmentManager().findFragmentById(R.id.mainContentContainer);
        return feed.requireView().findViewById(R.id.feedsRecyclerView);
    }

    /** Each row of the list as its view type and the first text its delegate shows. */
    private static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            List<String> texts = StartRunner.texts(holder.itemView);
            rows.add(adapter.getItemViewType(i) + (texts.isEmpty() ? "" : " " + texts.get(0)));
        }
        return rows;
    }

    /** The page of the story screen that is shown, once it has loaded ("" when none shows). */
    private static String storyShown(Activity activity) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            StartRunner.settle(activity, 1);
            List<Fragment> fragments = new ArrayList<>(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
            for (int f = 0; f < fragments.size(); f++) {
                Fragment fragment = fragments.get(f);
                if (fragment.isAdded()) fragments.addAll(fragment.getChildFragmentManager().getFragments());
                if (fragment instanceof StoryDetailsFragment && fragment.isResumed()
                        && shadowOf(((StoryDetailsFragment) fragment).storyWebClient).getLastLoadDataWithBaseURL() != null) {
                    return shadowOf(((StoryDetailsFragment) fragment).storyWebClient).getLastLoadDataWithBaseURL().data;
                }
            }
        }
        return "";
    }

    /** Scrolls the list to the row and gives its shown view. */
    private static View show(Activity activity, RecyclerView list, String row) throws InterruptedException {
        int position = rows(list).indexOf(row);
        list.scrollToPosition(position);
        StartRunner.settle(activity, 5);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
