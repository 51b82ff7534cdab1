/*
 * Checks that DiscoFeedAdapter assigns each feed model its view type, then binds a teaser row and
 * taps it. The list mixes sections, teasers with different cell types, a date, a stub and a native
 * ad, and the expected types are compared in list order. A holder is then created for the
 * big-teaser type, bound to position 1, and its click is expected to reach the adapter's item
 * callback with that exact model.
 */
package app.ui.feed.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.adapter.delegation.DelegationListAdapter;
import ch.valneza.disco.R;
import ch.valneza.disco.model.DateItem;
import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.disco.model.DiscoNativeAdTeaser;
import ch.valneza.disco.model.DiscoStubElement;
import ch.valneza.disco.model.UIArticleTeaserModel;
import ch.valneza.disco.model.UISectionItem;
import ch.valneza.unity.sdk.model.domain.ArticleTeaser;
import ch.valneza.unity.sdk.model.domain.NativeAdTeaser;
import ch.valneza.unity.sdk.model.domain.SectionItem;
import ch.valneza.unity.ui.feature.ads.AdStateManager;
import ch.valneza.unity.ui.feature.ads.UnityAdListener;
import kotlin.Unit;

/** Each feed row is drawn by the delegate of its kind, and a tap on a teaser row opens that teaser. */
@RunWith(RobolectricTestRunner.class)
public class DiscoFeedAdapterTest {

    /**
     * Builds a teaser whose title is "Title " plus the id and whose lead is "Lead " plus the id,
     * so a bound row can be recognised by its text; cellType is the only other value varied
     * between rows.
     */
    private static UIArticleTeaserModel teaser(String id, String cellType) {
        return new UIArticleTeaserModel(id, "Lead " + id, "Title " + id, null, null, null, null, null, null, null, null,
                cellType, false, new ArticleTeaser(id, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null), null, null, false, false, false, false, false, false, false, null,
                null, "", null, null, null, true, false, false, false);
    }

    @Test
    public void rowsGoToTheDelegateOfTheirKind() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<DiscoFeedItem> clicked = new ArrayList<>();
        // The click callback records every tapped item in clicked, which lets the final assertion
        // check which model a row reports.
        DiscoFeedAdapter adapter = new DiscoFeedAdapter(activity, new UnityAdListener() {}, new AdStateManager(),
                item -> { clicked.add(item); return Unit.INSTANCE; }, null, null, null, null);
        UIArticleTeaserModel big = teaser("1001", "big");
        // The order matters: position 1 is the big teaser that the holder is later bound to.
        adapter.submitList(Arrays.asList(
                new UISectionItem(new SectionItem("Top"), null, false), big, teaser("1002", "regular"),
                teaser("1003", null), new UISectionItem(new SectionItem("Sport"), null, false), new DateItem("Heute"),
                new DiscoStubElement("stub"), new DiscoNativeAdTeaser(new NativeAdTeaser())));

        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.add(adapter.getItemViewType(i));
        }
        // The teaser with cell type "regular" and the one with a null cell type are expected to
        // share a type, and the stub element is expected to receive the adapter's fallback type.
        assertEquals(Arrays.asList(1110, 1050, 1020, 1020, 1210, 1160, DelegationListAdapter.FALLBACK_VIEW_TYPE, 1240), types);

        // The holder is created for the type that position 1 received above, so binding it to
        // position 1 matches the delegate.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 1050);
        adapter.bindViewHolder(holder, 1);
        assertEquals("Title 1001", ((TextView) holder.itemView.findViewById(R.id.teaserTitleTextView)).getText().toString());
        // The click listener sits on the row's item view, so tapping it must report the model
        // bound at position 1.
        holder.itemView.performClick();
        assertEquals(Arrays.asList(big), clicked);
    }
}
