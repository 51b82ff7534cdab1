/*
 * On a click, appends twitterHash to the Twitter base address and starts an ACTION_VIEW intent
 * from the holder's context.
 */
package app.feed.embed.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the author's Twitter profile, named by its hash, in the browser.
 */
public final class TwitterHashClickListener implements View.OnClickListener {
    public final AuthorHeaderAdapter.AuthorHeaderViewHolder viewHolder;
    public final String twitterHash;

    public TwitterHashClickListener(AuthorHeaderAdapter.AuthorHeaderViewHolder viewHolder, String twitterHash) {
        this.viewHolder = viewHolder;
        this.twitterHash = twitterHash;
    }

    @Override
    public final void onClick(View v) {
        // startActivity throws ActivityNotFoundException when no installed app handles the
        // address.
        this.viewHolder.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + this.twitterHash)));
    }
}
