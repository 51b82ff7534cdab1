/*
 * Runnable that resets a newsletter item's request status to NONE and rebinds the view holder with
 * that item, so the row shows the reset state.
 */
package app.feed.embed.adapter;

import ch.valneza.disco.model.DiscoNewsletterItem;
import ch.valneza.disco.model.NewsletterRequestStatus;

public final class NewsletterResetTask implements Runnable {
    public final NewsletterCallback.ViewHolder viewHolder;
    public final DiscoNewsletterItem item;

    @Override
    public final void run() {
        NewsletterCallback.ViewHolder viewHolder = this.viewHolder;
        DiscoNewsletterItem item = this.item;
        // The status is changed before bind so that the holder renders the new value.
        item.setNewsletterStatus(NewsletterRequestStatus.NONE);
        viewHolder.bind(item);
    }

    public NewsletterResetTask(NewsletterCallback.ViewHolder viewHolder, DiscoNewsletterItem item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }
}
