/*
 * On click, asks the pager controller's top navigator to go back, passing false; the clicked view
 * is ignored.
 */
package app.ui.main.tabs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleClickListener implements View.OnClickListener {
    public final CategoryPagerController controller;

    public ToggleClickListener(CategoryPagerController categoryPagerController) {
        this.controller = categoryPagerController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CategoryPagerController categoryPagerController = this.controller;
        // Throws if the controller is null, so a listener built with null fails only when clicked.
        Intrinsics.checkNotNullParameter(categoryPagerController, "this$0");
        categoryPagerController.topNavigatorController.navigateBack(false);
    }
}
