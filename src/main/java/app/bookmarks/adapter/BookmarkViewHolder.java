/*
 * Base holder for bookmark rows that uses the binding root as its item view and leaves filling it
 * to subclasses.
 */
package app.bookmarks.adapter;

import androidx.recyclerview.widget.RecyclerView;

import ch.valneza.unitysdk.data.local.db.model.BookmarkItem;

public abstract class BookmarkViewHolder<VB extends androidx.viewbinding.ViewBinding> extends RecyclerView.ViewHolder {

    public BookmarkViewHolder(VB vb) {
        super(vb.getRoot());
    }

    public abstract void bind(BookmarkItem bookmarkItem);
}
