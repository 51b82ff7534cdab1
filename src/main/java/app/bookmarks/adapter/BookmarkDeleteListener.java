/*
 * Delete handler tied to one bookmark row. On click it passes that bookmark to the adapter's
 * onDeleteClick callback, which is read from the adapter at click time.
 */
package app.bookmarks.adapter;

import android.view.View;

import ch.valneza.unitysdk.data.local.db.model.BookmarkItem;

public final class BookmarkDeleteListener implements View.OnClickListener {
    public final BookmarkItem bookmark;
    public final BookmarkListAdapter adapter;

    public BookmarkDeleteListener(BookmarkListAdapter bookmarkAdapter, BookmarkItem bookmarkItem) {
        this.adapter = bookmarkAdapter;
        this.bookmark = bookmarkItem;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onDeleteClick.invoke(this.bookmark);
    }
}
