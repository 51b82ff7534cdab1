/*
 * Switches a tab's custom text between a bold selected style and a regular unselected style. The
 * tab layout is used only to get the Context for loading fonts. Tabs whose custom view is missing
 * or is not a TextView keep their look.
 */
package app.menu.tabs;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;

import ch.valneza.disco.R;
import ch.valneza.disco.ui.screens.main.widgets.CustomTabLayout;

import app.ui.widgets.AppTabLayout;

public final class TabFontListener implements AppTabLayout.TabSelectionCallback {
    public final CustomTabLayout tabLayout;

    public TabFontListener(CustomTabLayout customTabLayout) {
        this.tabLayout = customTabLayout;
    }

    /**
     * Reselecting a tab changes nothing, because its bold style is already in place.
     */
    @Override
    public void onTabReselected(AppTabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(AppTabLayout.Tab tab) {
        View tabText = tab != null ? tab.customView : null;
        // The font is loaded on every selection, even when the tab has no TextView to apply it to.
        Typeface typeface = ResourcesCompat.getFont(this.tabLayout.getContext(), R.font.ibmplexsans_bold);
        if (tabText instanceof TextView) {
            TextView it = (TextView) tabText;
            // The text appearance is set before the typeface, so the loaded font wins over any
            // font the style itself sets.
            TextViewCompat.setTextAppearance(it, R.style.SelectedTabTextAppearance);
            it.setTypeface(typeface);
        }
    }

    @Override
    public void onTabUnselected(AppTabLayout.Tab tab) {
        View tabText = tab != null ? tab.customView : null;
        // This mirrors onTabSelected with the regular font and the unselected text style.
        Typeface typeface = ResourcesCompat.getFont(this.tabLayout.getContext(), R.font.ibmplexsans_regular);
        if (tabText instanceof TextView) {
            TextView it = (TextView) tabText;
            TextViewCompat.setTextAppearance(it, R.style.TabTextAppearance);
            it.setTypeface(typeface);
        }
    }
}
