/*
 * Reacts only when the user taps the tab that is already selected. The tab's position picks an
 * item from the pager controller's page data, and the active category manager is asked to open it.
 * The guard and callbacks are the same as those the controller uses for page selection.
 */
package app.ui.main.tabs;

import ch.valneza.disco.model.domain.DomainCategoryItem;

import app.categories.active.ActiveCategoryManager;
import app.main.pages.CategoryPageData;
import app.ui.widgets.AppTabLayout;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import java.util.List;

public final class TabSelectionListener implements AppTabLayout.TabSelectionCallback {
    public final CategoryPagerController host;

    public TabSelectionListener(CategoryPagerController categoryPagerController) {
        this.host = categoryPagerController;
    }

    /**
     * Selecting or unselecting a tab does nothing here.
     */
    @Override // app.ui.widgets.AppTabLayout.TabSelectionCallback
    public void onTabSelected(AppTabLayout.Tab tab) {
    }

    @Override // app.ui.widgets.AppTabLayout.TabSelectionCallback
    public void onTabUnselected(AppTabLayout.Tab tab) {
    }

    @Override // app.ui.widgets.AppTabLayout.TabSelectionCallback
    public void onTabReselected(AppTabLayout.Tab tab) {
        if (tab != null) {
            int position = tab.position;
            CategoryPagerController categoryPagerController = this.host;
            String message = Intrinsics.stringPlus("onTabReselected ", position);
            Timber.d(message);
            ActiveCategoryManager activeCategoryManager = categoryPagerController.activeCategoriesManager;
            CategoryPageData categoryPageData = categoryPagerController.pageData;
            DomainCategoryItem item = null;
            if (categoryPageData != null) {
                List<DomainCategoryItem> items = categoryPageData.items;
                if (items != null) {
                    // The tab position indexes pageData.items directly, so tabs and items must
                    // line up; an out-of-range position throws IndexOutOfBoundsException.
                    item = items.get(position);
                }
            }
            // Skipped while the manager's isNotifying flag is set or when no item was found, so
            // reselecting before page data exists does nothing.
            if (!activeCategoryManager.isNotifying && item != null) {
                activeCategoryManager.openItem(item,
                        selected -> { activeCategoryManager.handleCategoryItemOpen(selected, true, false, false); return Unit.INSTANCE; },
                        () -> Unit.INSTANCE);
            }
        }
    }
}
