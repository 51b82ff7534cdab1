/*
 * Drives one session from the app's start and checks what reaches the trackers: the events and
 * user properties the analytics SDK instance records, and the events the backend server collects
 * in tdaEvents. The steps build on each other in order: choosing the second tab, opening a
 * teaser's story, bookmarking it, then sharing it twice. The first share goes as a broadcast to
 * the share receiver, the second through the IntentSender the chooser intent carries. Before a
 * step, the count of recorded events is noted, so only the events that step caused are checked.
 * find walks the view tree for a shown TextView with the given text.
 */
package ch.valneza.disco.domain.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alvi.analytics.IAnalyticsSdk;
import com.alvi.analytics.StatisticsEvent;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import ch.valneza.disco.R;
import ch.valneza.disco.StartRunner;
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment;
import ch.valneza.unitystory.ui.StoryDetailsJSObject;

import app.factories.ShareChooserReceiver;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the user does from the start reaches the trackers that the code names for it. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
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
    public void choosingACategoryAndOpeningSharingAndBookmarkingAStoryReachTheTrackers() throws Exception {
        Activity activity = StartRunner.boot();
        // The SDK singleton is cast to its concrete Sdk type to read the events and user
        // properties it records.
        IAnalyticsSdk.Sdk alvi = (IAnalyticsSdk.Sdk) IAnalyticsSdk.Companion.getInstance(RuntimeEnvironment.getApplication());
        // By the end of boot the profile id property must hold a value of exactly 36 characters; a
        // missing property throws here.
        assertEquals(36, alvi.userProperties.get("tx_profile_id").length());

        // The category chosen among the tabs: a navigation event to it, and a screen view.
        Fragment main = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.amMainContentContainer);
        // The tab layout belongs to the fragment in the main content container, so it is looked up
        // in that fragment's view.
        TabLayout tabs = main.requireView().findViewById(R.id.tabLayout);
        // Events recorded so far are skipped; only those after this index are checked.
        int before = alvi.events.size();
        // Index 1 is the second tab; the expected action "sport" below names that category.
        tabs.getTabAt(1).view.performClick();
        StartRunner.settle(activity, 20);
        List<String> sent = new ArrayList<>();
        for (StatisticsEvent event : alvi.events.subList(before, alvi.events.size())) {
            // Each event becomes "name action", with an empty action when the param is absent, so
            // a screen view without one reads "screen_view " with a trailing space.
            sent.add(event.name + " " + event.params.getString("event_action", ""));
        }
        assertTrue(sent.toString(), sent.contains("navigation sport"));
        assertTrue(sent.toString(), sent.contains("screen_view "));

        // A teaser opens its story: once the page reports its length, the story's screen view goes out.
        View teaser = find(activity.getWindow().getDecorView(), "Derby endet unentschieden");
        while (!teaser.hasOnClickListeners()) teaser = (View) teaser.getParent();
        // The click goes to the nearest ancestor with a click listener, since the title text
        // itself has none.
        teaser.performClick();
        StartRunner.settle(activity, 30);
        // The story fragment is looked up among the main fragment's siblings in the same manager;
        // get() throws if none was added.
        StoryDetailsFragment story = (StoryDetailsFragment) main.getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StoryDetailsFragment).findFirst().get();
        // The counter is reset, so the next check sees only the events from the length report and
        // the bookmark tap.
        before = alvi.events.size();
        ((StoryDetailsJSObject) shadowOf(story.storyWebClient).getJavascriptInterface("callToAnAndroidFunction")).onArticleLengthComputed(500);
        story.requireView().findViewById(R.id.fsdcBookmarkImageView).performClick();
        StartRunner.settle(activity, 5);
        sent.clear();
        for (StatisticsEvent event : alvi.events.subList(before, alvi.events.size())) {
            // Events become "name articleId action", e.g. "bookmark 1002 add"; 1002 is the id of
            // the opened teaser's story.
            sent.add(event.name + " " + event.params.getString("article_id", "") + " " + event.params.getString("event_action", ""));
        }
        assertTrue(sent.toString(), sent.contains("screen_view 1002 "));
        assertTrue(sent.toString(), sent.contains("bookmark 1002 add"));

        // Shared: the system tells the chooser's sender which app took it, and TDA hears of it.
        story.requireView().findViewById(R.id.fsdcShareImageView).performClick();
        // The chosen component goes under EXTRA_CHOSEN_COMPONENT, the extra in which the system
        // reports which app a chooser pick resolved to.
        activity.sendBroadcast(new Intent(ShareChooserReceiver.SHARE_INTENT_ACTION)
                .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker")));
        // Delivery to the server is asynchronous, so this settles one step at a time, at most 50
        // times, and stops as soon as an event has arrived.
        for (int i = 0; i < 50 && backend.tdaEvents.isEmpty(); i++) StartRunner.settle(activity, 1);
        // The first collected event must name share_story, the platform taken from the chosen
        // package, and the story id 1002.
        assertTrue(backend.tdaEvents.toString(), backend.tdaEvents.get(0).matches(
                ".*\"event\":\"share_story\".*") && backend.tdaEvents.get(0).contains("\"sharing_platform\":\"whatsapp\"")
                && backend.tdaEvents.get(0).contains("\"story_id\":\"1002\""));

        // Shared again, through the chooser: the system fills the picked app into the sender that the
        // chooser intent carries (on Android 15 under its result extra).
        story.requireView().findViewById(R.id.fsdcShareImageView).performClick();
        // The share tap started the chooser, and its intent is taken from the activity's record of
        // started activities.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sending the chooser's result sender with a fill-in intent mirrors what the system does
        // after a pick; the picked component reaches the sender's target.
        chooser.<IntentSender>getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER).sendIntent(activity, 0, new Intent()
                .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.facebook.katana", "com.facebook.composer.shareintent.ImplicitShareIntentHandler")), null, null);
        // Same bounded wait as before, now for a second event.
        for (int i = 0; i < 50 && backend.tdaEvents.size() < 2; i++) StartRunner.settle(activity, 1);
        // Exactly two events: the second share adds one event and nothing else.
        assertTrue(backend.tdaEvents.toString(), backend.tdaEvents.size() == 2
                && backend.tdaEvents.get(1).contains("\"sharing_platform\":\"facebook\""));
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given text and
     * which isShown, meaning it and its ancestors are visible. It returns null if no view matches.
     * contentEquals compares against any CharSequence, such as styled text.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        // The ViewGroup test is part of the loop condition, so a leaf view ends without iterating.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
