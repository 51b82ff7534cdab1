package app.feed.related.adapter;

import android.view.View;

import ch.valneza.disco.model.DiscoFeedItem;

/**
 * Related articles feed item click listener, that calls parents listener with specified item.
 * @property holder ViewHolder that is able to provide item click event.
 * @property item Target feed item.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final RelatedArticleDelegate.RelatedArticleViewHolder holder;
    public final DiscoFeedItem item;

    public ItemClickListener(RelatedArticleDelegate.RelatedArticleViewHolder relatedArticleViewHolder, DiscoFeedItem discoFeedItem) {
        this.holder = relatedArticleViewHolder;
        this.item = discoFeedItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is ignored; the listener always gets the item captured at construction.
        this.holder.clickListener.invoke(this.item);
    }
}
