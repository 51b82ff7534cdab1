/*
 * Gives callers tab events from Material's TabLayout as plain Tab values that carry a position and
 * a custom view. setTabSelectionCallback wraps the callback in an OnTabSelectedListener. That
 * listener copies each selected, unselected or reselected TabLayout.Tab into a new Tab before
 * passing it on.
 */
package app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

/** The category tabs; a callback hears selections by tab position. */
public class AppTabLayout extends TabLayout {

    public AppTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a listener rather than replacing one, so each call registers one more callback and
     * every earlier callback keeps receiving events.
     */
    public void setTabSelectionCallback(TabSelectionCallback callback) {
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                callback.onTabSelected(new Tab(tab.getPosition(), tab.getCustomView()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                callback.onTabUnselected(new Tab(tab.getPosition(), tab.getCustomView()));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                callback.onTabReselected(new Tab(tab.getPosition(), tab.getCustomView()));
            }
        });
    }

    public interface TabSelectionCallback {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * A new Tab is built for every event, so two events for the same tab give distinct objects;
     * compare them by position.
     */
    public static final class Tab {
        public final int position;
        public final View customView;

        public Tab(int position, View customView) {
            this.position = position;
            this.customView = customView;
        }
    }
}
