package app.bookmarks;

import android.content.Context;
import android.view.View;

import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.p.y;
import c.t.j_2;

import ch.valneza.disco.ui.screens.bookmark.BookmarksFragment;
import ch.valneza.disco.ui.screens.bookmark.BookmarksFragment$displayBookmarksContent$1$1$1;
import ch.valneza.disco.ui.screens.bookmark.BookmarksFragment$displayBookmarksContent$1$1$2;
import ch.valneza.unitysdk.data.local.db.model.BookmarkItem;

import disco.databinding.FragmentBookmarksBinding;
import app.disco.factory.TimeUtil;
import app.bookmarks.adapter.BookmarkListAdapter;
import app.bookmarks.adapter.BookmarkItemDecoration;

import kotlin.jvm.internal.Intrinsics;

/**
 * Switches the bookmarks screen between the list and the empty view on each new PagedList.
 */
public final class BookmarksObserver implements y {
    public final BookmarksFragment fragment;

    public BookmarksObserver(BookmarksFragment bookmarksFragment) {
        this.fragment = bookmarksFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BookmarksFragment fragment = this.fragment;
        // Assumes the observed source only posts PagedList values; anything else fails here with a
        // ClassCastException.
        PagedList pagedList = (PagedList) obj;
        FragmentBookmarksBinding binding = fragment.getBinding();
        // A null binding means the fragment has no view, so the update is dropped.
        if (binding != null) {
            if (!pagedList.isEmpty()) {
                binding.bookmarksList.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
                Context context = fragment.getContext();
                if (context != null) {
                    FragmentBookmarksBinding currentBinding = fragment.getBinding();
                    if (currentBinding != null) {
                        RecyclerView recyclerView = currentBinding.bookmarksList;
                        if (recyclerView != null) {
                            // Each non-empty update installs a new layout manager and adapter
                            // built around this list.
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                            BookmarksFragment$displayBookmarksContent$1$1$1 onItemClick = new BookmarksFragment$displayBookmarksContent$1$1$1(fragment);
                            BookmarksFragment$displayBookmarksContent$1$1$2 onDeleteClick = new BookmarksFragment$displayBookmarksContent$1$1$2(fragment);
                            TimeUtil timeUtil = fragment.timeUtil;
                            // timeUtil must be set before data arrives; execution never continues
                            // with it null.
                            if (timeUtil == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("timeUtil");
                                throw null;
                            }
                            j_2<BookmarkItem, RecyclerView.b0> adapter = new BookmarkListAdapter(context, onItemClick, onDeleteClick, timeUtil);
                            adapter.a(pagedList);
                            recyclerView.setAdapter(adapter);
                            recyclerView.addItemDecoration(new BookmarkItemDecoration(context));
                        }
                    }
                }
            } else {
                // An empty list only swaps visibility; the adapter from the last non-empty update
                // stays attached.
                binding.bookmarksList.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
