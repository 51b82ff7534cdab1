/*
 * Handles each new paged list of bookmarks for the bookmarks fragment by switching between the
 * list and its empty view. An empty list only hides the list and shows the empty view. A non-empty
 * list rebuilds the RecyclerView from scratch: a new layout manager, a new BookmarkListAdapter
 * wired to the fragment's onItemClick, onDeleteClick and timeUtil, and exactly one
 * BookmarkItemDecoration.
 */
package app.bookmarks;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ch.valneza.disco.ui.screens.bookmark.BookmarksFragment;
import ch.valneza.unitysdk.data.local.db.model.BookmarkItem;

import disco.databinding.FragmentBookmarksBinding;
import app.disco.factory.TimeUtil;
import app.bookmarks.adapter.BookmarkListAdapter;
import app.bookmarks.adapter.BookmarkItemDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BookmarksObserver implements Observer {
    public final BookmarksFragment fragment;

    public BookmarksObserver(BookmarksFragment bookmarksFragment) {
        this.fragment = bookmarksFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BookmarksFragment fragment = this.fragment;
        PagedList pagedList = (PagedList) obj;
        // With no binding the whole update is skipped, including the visibility toggle.
        FragmentBookmarksBinding binding = fragment.getBinding();
        if (binding != null) {
            if (!pagedList.isEmpty()) {
                binding.bookmarksList.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
                // Without a context the list is made visible, but no layout manager or adapter is
                // attached.
                Context context = fragment.getContext();
                if (context != null) {
                    FragmentBookmarksBinding currentBinding = fragment.getBinding();
                    if (currentBinding != null) {
                        RecyclerView recyclerView = currentBinding.bookmarksList;
                        if (recyclerView != null) {
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                            Function1<BookmarkItem, Unit> onItemClick = item -> { fragment.onItemClick(item); return Unit.INSTANCE; };
                            Function1<BookmarkItem, Unit> onDeleteClick = item -> { fragment.onDeleteClick(item); return Unit.INSTANCE; };
                            TimeUtil timeUtil = fragment.timeUtil;
                            if (timeUtil == null) {
                                // Throws if the fragment's timeUtil was never set, before any
                                // adapter is built.
                                Intrinsics.throwUninitializedPropertyAccessException("timeUtil");
                                throw null;
                            }
                            PagedListAdapter<BookmarkItem, RecyclerView.ViewHolder> adapter = new BookmarkListAdapter(context, onItemClick, onDeleteClick, timeUtil);
                            // The list is submitted before the adapter is attached. Each change
                            // replaces the previous adapter instead of updating it.
                            adapter.submitList(pagedList);
                            recyclerView.setAdapter(adapter);
                            // Walks indices downward so that a removal does not shift the ones
                            // still to be checked. Dropping old BookmarkItemDecorations keeps
                            // repeated changes from stacking decorations.
                            for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
                                if (recyclerView.getItemDecorationAt(i) instanceof BookmarkItemDecoration) {
                                    recyclerView.removeItemDecorationAt(i);
                                }
                            }
                            recyclerView.addItemDecoration(new BookmarkItemDecoration(context));
                        }
                    }
                }
            } else {
                binding.bookmarksList.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
