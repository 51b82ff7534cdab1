/*
 * Click listener for one article teaser row. It keeps the adapter and the row's model from
 * construction, and on each click passes that model to the adapter's onItemClick callback.
 */
package app.feed.category.listeners;

import android.view.View;

import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.disco.model.UIArticleTeaserModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArticleTeaserClickListener implements View.OnClickListener {
    public final ArticleTeaserAdapter adapter;
    public final UIArticleTeaserModel viewHolderItem;

    public ArticleTeaserClickListener(ArticleTeaserAdapter articleTeaserAdapter, UIArticleTeaserModel uIArticleTeaserModel) {
        this.adapter = articleTeaserAdapter;
        this.viewHolderItem = uIArticleTeaserModel;
    }

    @Override
    public final void onClick(View v) {
        ArticleTeaserAdapter articleTeaserAdapter = this.adapter;
        UIArticleTeaserModel uIArticleTeaserModel = this.viewHolderItem;
        // The callback is read from the adapter at click time, not at construction, so a callback
        // set or cleared later still applies; while it is null a click does nothing.
        Function1<DiscoFeedItem, Unit> function1 = articleTeaserAdapter.onItemClick;
        if (function1 != null) {
            function1.invoke(uIArticleTeaserModel);
        }
    }
}
