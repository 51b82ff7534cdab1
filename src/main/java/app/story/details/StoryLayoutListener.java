/*
 * On each global layout pass, compares the fragment view's visibility with the last value cached
 * as a tag on that view. On a change it updates the cache and sets the view model's
 * firstTrackPending flag. The flag becomes true only for VISIBLE (0).
 */
package app.story.details;

import android.view.View;
import android.view.ViewTreeObserver;

import ch.valneza.disco.R;
import ch.valneza.disco.ui.screens.story.DetailsViewModel;
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StoryLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final StoryDetailsFragment fragment;

    @Override
    public final void onGlobalLayout() {
        StoryDetailsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View view = fragment.getView();
        Integer visibleValue = null;
        Integer visibility = view == null ? null : view.getVisibility();
        View taggedView = fragment.getView();
        // Only react when the visibility differs from the last one stored on the view
        if (Intrinsics.areEqual(visibility, taggedView == null ? null : taggedView.getTag(R.id.Visibility))) {
            return;
        }
        View viewToTag = fragment.getView();
        if (viewToTag != null) {
            viewToTag.setTag(R.id.Visibility, visibility);
        }
        DetailsViewModel detailsViewModel = fragment.getDetailsViewModel();
        if (visibility != null) {
            if (visibility.intValue() == 0) {
                visibleValue = visibility;
            }
        }
        // Example: the view becomes GONE (8), visibleValue stays null, and the flag becomes false.
        detailsViewModel.firstTrackPending = visibleValue != null;
    }

    public StoryLayoutListener(StoryDetailsFragment storyDetailsFragment) {
        this.fragment = storyDetailsFragment;
    }
}
