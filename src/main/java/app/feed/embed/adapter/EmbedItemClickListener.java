package app.feed.embed.adapter;

import android.view.View;

import ch.valneza.disco.model.DiscoUIArticleEmbedTeaser;

/**
 * Hands an embed teaser row's item to the click listener of the holder showing it.
 */
public final class EmbedItemClickListener implements View.OnClickListener {
    public final ArticleEmbedAdapter.ArticleEmbedViewHolder viewHolder;
    public final DiscoUIArticleEmbedTeaser item;

    public EmbedItemClickListener(ArticleEmbedAdapter.ArticleEmbedViewHolder viewHolder, DiscoUIArticleEmbedTeaser item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        this.viewHolder.getClickListener().invoke(this.item);
    }
}
