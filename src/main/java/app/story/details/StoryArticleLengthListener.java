/*
 * Receives the article length computed by the story page script. It always stores that length on
 * the fragment. When the fragment wants screen views tracked, it also sends a screen-view event
 * that carries the length. The event goes out only if the fragment has a current article and the
 * tracker's screen name is non-empty.
 */
package app.story.details;

import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker;
import ch.valneza.disco.model.analytics.FirebaseEventModel;
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment;
import ch.valneza.unity.sdk.model.data.UnityArticle;
import ch.valneza.unitystory.ui.StoryDetailsJSObject;

import kotlin.jvm.internal.Intrinsics;

public final class StoryArticleLengthListener implements StoryDetailsJSObject.ArticleLengthListener {

    public final StoryDetailsFragment fragment;

    @Override
    public void onArticleLengthComputed(int articleLength) {
        // Stored before the tracking check, so the length is kept even when no screen view is
        // sent.
        this.fragment.reportsPosition = articleLength;
        if (!this.fragment.shouldTrackScreenView) {
            return;
        }
        StoryDetailsFragment storyDetailsFragment = this.fragment;
        UnityArticle unityArticle = storyDetailsFragment.currentArticle;
        // With no current article the method returns quietly without touching the tracker.
        if (unityArticle != null) {
            FirebaseScreenViewTracker firebaseScreenViewTracker = storyDetailsFragment.screenViewTracker;
            if (firebaseScreenViewTracker != null) {
                Intrinsics.checkNotNullParameter(unityArticle, "article");
                if (!firebaseScreenViewTracker.getScreenName().isEmpty()) {
                    // Starts from an all-default event model. updateEventModelWithArticleData then adds the
                    // article fields and the length before track sends it.
                    FirebaseEventModel firebaseEventModel = new FirebaseEventModel();
                    firebaseScreenViewTracker.getEventBuilder().updateEventModelWithArticleData(firebaseEventModel, unityArticle, articleLength);
                    firebaseScreenViewTracker.track(firebaseEventModel);
                    return;
                }
                return;
            }
            // Reached only when an article exists but the fragment's tracker field was never set.
            Intrinsics.throwUninitializedPropertyAccessException("firebaseScreenViewTracker");
            throw null;
        }
    }

    public StoryArticleLengthListener(StoryDetailsFragment storyDetailsFragment) {
        this.fragment = storyDetailsFragment;
    }
}
