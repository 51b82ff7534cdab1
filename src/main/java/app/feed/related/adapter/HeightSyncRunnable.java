package app.feed.related.adapter;

import android.view.View;

import ch.valneza.disco.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that sets all related articles feed items same height.
 */
public final class HeightSyncRunnable implements Runnable {
    public final RelatedArticleDelegate.RelatedArticleViewHolder holder;

    public HeightSyncRunnable(RelatedArticleDelegate.RelatedArticleViewHolder holder) {
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RelatedArticleDelegate.RelatedArticleViewHolder holder = this.holder;
        int height = holder.parent.getHeight();
        // If this item is taller than the parent, every bound sibling is stretched to this item's
        // height; otherwise only this item takes the parent's height.
        if (holder.itemView.getHeight() > height) {
            height = holder.itemView.getHeight();
            int childCount = holder.parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = holder.parent.getChildAt(i);
                // Only siblings that were already bound are resized
                if (!Intrinsics.areEqual(child, holder.itemView) && Intrinsics.areEqual(child.getTag(R.id.BindOccured), Boolean.TRUE)) {
                    child.getLayoutParams().height = height;
                }
            }
        } else {
            holder.itemView.getLayoutParams().height = height;
        }
        holder.parent.requestLayout();
        // Tags this item as bound so later runs for other items resize it as a sibling.
        holder.itemView.setTag(R.id.BindOccured, Boolean.TRUE);
    }
}
