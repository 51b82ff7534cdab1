/*
 * Records page-reported positions of four element kinds. The comments frame and story footer go to
 * the fragment's story tracking handler. Slideshow and story-image elements go into
 * sectionPositions for slideshow scrolling. After any handled report, scroll progress is
 * recomputed. Other ids, and reports that arrive while the fragment is not added, are ignored.
 */
package app.story.details;

import android.view.View;

import ch.valneza.disco.R;
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment;
import ch.valneza.unitystory.misc.widget.NestedScrollView;
import ch.valneza.unitystory.ui.StoryDetailsJSObject;
import ch.valneza.unitystory.ui.StoryTrackingHandler;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class StoryPositionListener implements StoryDetailsJSObject.ReportsPositionElementsListener {

    public final StoryDetailsFragment fragment;

    @Override
    public void onPositionChanged(String elementId, String position) {
        Intrinsics.checkNotNullParameter(elementId, "elementId");
        Intrinsics.checkNotNullParameter(position, "position");
        if (Intrinsics.areEqual(elementId, "commentsIframe") || Intrinsics.areEqual(elementId, "storyFooter") || StringsKt.contains(elementId, "slideshow-", false) || StringsKt.contains(elementId, "storyImage-", false)) {
            // getResources needs an attached fragment, so this check must come before the
            // conversion.
            if (!this.fragment.isAdded()) {
                return;
            }
            // The reported position is in dp; convert it to pixels
            int positionPx = (int) (Integer.parseInt(position) * this.fragment.getResources().getDisplayMetrics().density);
            if (Intrinsics.areEqual(elementId, "commentsIframe")) {
                StoryTrackingHandler storyTrackingHandler = this.fragment.storyTrackingHandler;
                if (storyTrackingHandler != null) {
                    storyTrackingHandler.setDiscoCommentsSectionPosition(positionPx);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("storyTrackingHandler");
                    throw null;
                }
            }
            if (Intrinsics.areEqual(elementId, "storyFooter")) {
                StoryTrackingHandler storyTrackingHandler = this.fragment.storyTrackingHandler;
                if (storyTrackingHandler != null) {
                    storyTrackingHandler.setStoryFooterPosition(positionPx);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("storyTrackingHandler");
                    throw null;
                }
            }
            if (StringsKt.contains(elementId, "slideshow-", false) || StringsKt.contains(elementId, "storyImage-", false)) {
                if (StringsKt.contains(elementId, "storyImage-", false)) {
                    // Story-image ids are keyed by the text after the first hyphen, so
                    // storyImage-abc becomes abc, while slideshow ids keep the full id.
                    // StorySlideshowObserver looks these keys up.
                    elementId = StringsKt.substringAfter(elementId, "-", elementId);
                }
                this.fragment.sectionPositions.put(elementId, positionPx);
            }
            View view = this.fragment.getView();
            NestedScrollView nestedScrollView = view == null ? null : (NestedScrollView) view.findViewById(R.id.storyMainPanel);
            if (nestedScrollView != null) {
                // The panel's last child is passed as the content view for the progress
                // computation.
                this.fragment.updateScrollProgress(nestedScrollView, nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1));
            }
        }
    }

    public StoryPositionListener(StoryDetailsFragment storyDetailsFragment) {
        this.fragment = storyDetailsFragment;
    }
}
