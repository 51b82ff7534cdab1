/*
 * Wraps a required list of related articles as one feed entry, so the whole list can be shown as a
 * single feed row.
 */
package app.feed.model;

import ch.valneza.disco.model.DiscoFeedItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Related feed item. Every item consists feedItems - related article list.
 *
 */
public final class RelatedArticlesItem extends FeedItemModel {
    public final List<DiscoFeedItem> relatedArticles;

    public RelatedArticlesItem(List<? extends DiscoFeedItem> relatedArticles) {
        super(null);
        Intrinsics.checkNotNullParameter(relatedArticles, "relatedArticles");
        // The wildcard list is cast, not copied, so this item shares the caller's list.
        this.relatedArticles = (List<DiscoFeedItem>) relatedArticles;
    }
}
