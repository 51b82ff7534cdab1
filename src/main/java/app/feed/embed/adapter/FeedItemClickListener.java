/*
 * Click listener that passes one feed item to a callback given directly instead of read from an
 * adapter; both are fixed at construction, and a null callback makes clicks do nothing.
 */
package app.feed.embed.adapter;

import android.view.View;

import ch.valneza.disco.model.DiscoFeedItem;

import kotlin.jvm.functions.Function1;

public final class FeedItemClickListener implements View.OnClickListener {
    public final Function1 onItemClick;
    public final DiscoFeedItem item;

    public FeedItemClickListener(Function1 onItemClick, DiscoFeedItem item) {
        this.onItemClick = onItemClick;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Function1 function1 = this.onItemClick;
        DiscoFeedItem discoFeedItem = this.item;
        if (function1 != null) {
            function1.invoke(discoFeedItem);
        }
    }
}
