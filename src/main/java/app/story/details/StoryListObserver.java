/*
 * Observer that pushes each new list of related articles into the fragment's related-article
 * adapter. The value is cast to a raw List with no element checks. When the fragment has no
 * adapter yet, this observer drops the update instead of storing it.
 */
package app.story.details;

import androidx.lifecycle.Observer;

import app.story.details.feed.FeedDelegationAdapter;

import ch.valneza.disco.ui.screens.story.StoryDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StoryListObserver implements Observer {

    public final StoryDetailsFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        StoryDetailsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FeedDelegationAdapter relatedArticleAdapter = fragment.getRelatedArticleAdapter();
        if (relatedArticleAdapter != null) {
            relatedArticleAdapter.setItems(list);
        }
    }

    public StoryListObserver(StoryDetailsFragment storyDetailsFragment) {
        this.fragment = storyDetailsFragment;
    }
}
