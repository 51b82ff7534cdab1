/*
 * Holds a binding and a tab index so that, when run, the tab layout's scroll position is moved to
 * that index.
 */
package app.ui.main.tabs;

import app.databinding.CategoryBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToPositionRunnable implements Runnable {
    public final CategoryBinding binding;
    public final int position;

    public ScrollToPositionRunnable(CategoryBinding categoryBinding, int position) {
        this.binding = categoryBinding;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CategoryBinding categoryBinding = this.binding;
        int position = this.position;
        Intrinsics.checkNotNullParameter(categoryBinding, "$this_apply");
        // The binding and index are fixed at construction, so a run after the tab list changes
        // still targets the old index.
        categoryBinding.tabLayout.setScrollPosition(position, 0.0F, false, false);
    }
}
