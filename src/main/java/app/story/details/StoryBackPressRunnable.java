/*
 * Runnable that performs a back press on the activity hosting the story fragment. When the
 * fragment is no longer attached, getActivity returns null and running it does nothing.
 */
package app.story.details;

import androidx.activity.ComponentActivity;

import ch.valneza.disco.ui.screens.story.StoryDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StoryBackPressRunnable implements Runnable {

    public final StoryDetailsFragment fragment;

    @Override
    public final void run() {
        StoryDetailsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public StoryBackPressRunnable(StoryDetailsFragment storyDetailsFragment) {
        this.fragment = storyDetailsFragment;
    }
}
