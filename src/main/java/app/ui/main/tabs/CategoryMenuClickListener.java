/*
 * Opens the menu screen for the pager controller's selected category. Each click builds a new
 * MenuFragment, stores the category on it and hands it to the top navigator wrapped as a slide
 * screen.
 */
package app.ui.main.tabs;

import android.view.View;

import ch.valneza.disco.model.domain.DomainCategoryItem;
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.disco.ui.screens.menu.MenuFragment;

import app.navigation.cicerone.SlideFragmentScreen;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class CategoryMenuClickListener implements View.OnClickListener {
    public final CategoryPagerController controller;

    public CategoryMenuClickListener(CategoryPagerController categoryPagerController) {
        this.controller = categoryPagerController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CategoryPagerController categoryPagerController = this.controller;
        Intrinsics.checkNotNullParameter(categoryPagerController, "this$0");
        TopNavigatorController topNavigatorController = categoryPagerController.topNavigatorController;
        // Read at click time, so the menu reflects the latest selection; it may be null, and the
        // fragment then gets no category.
        DomainCategoryItem domainCategoryItem = categoryPagerController.selectedCategory;
        Objects.requireNonNull(topNavigatorController);
        // This is only a null check on the companion; the fragment is made with its no-argument
        // constructor.
        Objects.requireNonNull(MenuFragment.Companion);
        MenuFragment menuFragment = new MenuFragment();
        menuFragment.category = domainCategoryItem;
        topNavigatorController.navigateToScreen(new SlideFragmentScreen(menuFragment), true);
    }
}
