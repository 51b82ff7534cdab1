/*
 * Lifecycle observer that keeps the view model's trackingEnabled flag in step with the host.
 * Create and resume turn it on, pause turns it off, and other events are ignored. Only a resume
 * that finds tracking off posts a TrackStoryRunnable to the main looper.
 */
package app.story.details;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import ch.valneza.disco.ui.screens.story.DetailsViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class StoryLifecycleObserver implements LifecycleEventObserver {

    public final DetailsViewModel viewModel;

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        DetailsViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(source, "$noName_0");
        Intrinsics.checkNotNullParameter(event, "event");
        // 0 = ON_CREATE, 2 = ON_RESUME, 3 = ON_PAUSE
        int i = event.ordinal();
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    return;
                }
                viewModel.trackingEnabled = false;
                return;
            } else if (viewModel.trackingEnabled) {
                return;
            } else {
                viewModel.trackingEnabled = true;
                // Posting defers the tracking to a later main-thread message, after this callback
                // returns.
                new Handler(Looper.getMainLooper()).post(new TrackStoryRunnable(viewModel));
                return;
            }
        }
        viewModel.trackingEnabled = true;
    }

    public StoryLifecycleObserver(DetailsViewModel detailsViewModel) {
        this.viewModel = detailsViewModel;
    }
}
