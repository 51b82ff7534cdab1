/*
 * Observer that scrolls the story's main panel to the current slideshow image when the slideshow
 * state changes. It reads the pixel positions that StoryPositionListener stored in the fragment's
 * sectionPositions map. An image with no reported position causes no scroll. A null state, a null
 * image, or a missing view or panel also leave the scroll as it was.
 */
package app.story.details;

import android.view.View;

import androidx.lifecycle.Observer;

import ch.valneza.disco.R;
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment;
import ch.valneza.unity.sdk.model.data.Image;
import ch.valneza.unitystory.domain.SlideshowStateModel;
import ch.valneza.unitystory.misc.widget.NestedScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class StorySlideshowObserver implements Observer {

    public final StoryDetailsFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        SlideshowStateModel slideshowStateModel = (SlideshowStateModel) obj;
        StoryDetailsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Image currentImage = slideshowStateModel == null ? null : slideshowStateModel.getCurrentImage();
        if (currentImage != null) {
            // Images inside a slideshow are positioned by their slideshow element
            String id = currentImage.getParentSlideshowElementId();
            if (id == null) {
                id = currentImage.getId();
            }
            // Example: an image whose parent slideshow id is slideshow-1 looks up slideshow-1. A
            // stand-alone image looks up its own id, which must equal the suffix stored for its
            // storyImage- element.
            Integer position = fragment.sectionPositions.get(id);
            if (position != null) {
                int scrollY = position.intValue();
                View view = fragment.getView();
                NestedScrollView nestedScrollView = view == null ? null : (NestedScrollView) view.findViewById(R.id.storyMainPanel);
                if (nestedScrollView != null) {
                    // Only the vertical offset is taken from the map; x is always 0.
                    nestedScrollView.scrollTo(0, scrollY);
                }
            }
        }
    }

    public StorySlideshowObserver(StoryDetailsFragment storyDetailsFragment) {
        this.fragment = storyDetailsFragment;
    }
}
