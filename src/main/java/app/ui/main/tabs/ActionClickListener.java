/*
 * Turns a click into the action callback currently set on a CategoryPagerController; the clicked
 * view is ignored.
 */
package app.ui.main.tabs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final CategoryPagerController controller;

    public ActionClickListener(CategoryPagerController categoryPagerController) {
        this.controller = categoryPagerController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CategoryPagerController categoryPagerController = this.controller;
        Intrinsics.checkNotNullParameter(categoryPagerController, "this$0");
        // The callback is read at click time, not captured at construction, so a later change on
        // the controller takes effect; null means the click does nothing.
        CategoryPagerController.ActionCallback actionCallback = categoryPagerController.actionCallback;
        if (actionCallback != null) {
            actionCallback.onAction();
        }
    }
}
