/*
 * Click handler tied to one bookmark row. On click it passes that bookmark to the adapter's
 * onItemClick callback, which is read from the adapter at click time.
 */
package app.bookmarks.adapter;

import android.view.View;

import ch.valneza.unitysdk.data.local.db.model.BookmarkItem;

public final class BookmarkClickListener implements View.OnClickListener {
    public final BookmarkItem bookmark;
    public final BookmarkListAdapter adapter;

    public BookmarkClickListener(BookmarkListAdapter bookmarkAdapter, BookmarkItem bookmarkItem) {
        this.adapter = bookmarkAdapter;
        this.bookmark = bookmarkItem;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onItemClick.invoke(this.bookmark);
    }
}
