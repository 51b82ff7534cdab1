/*
 * Shows a paged list of bookmarks as rows built from ItemBookmarkBinding, each with the bookmark's
 * title and its published date formatted by TimeUtil. Taps on a row and on its delete icon go to
 * listener objects built with this adapter and that row's bookmark. DIFF treats two items as one
 * row when their ids match, and redraws that row when the items are not equal.
 */
package app.bookmarks.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.disco.factory.TimeUtil
import ch.valneza.unitysdk.data.local.db.model.BookmarkItem
import disco.databinding.ItemBookmarkBinding

/** The bookmarks list: a tap on a row hands its bookmark to [onItemClick], its delete button to [onDeleteClick]. */
class BookmarkListAdapter(
    private val context: Context,
    @JvmField val onItemClick: (BookmarkItem) -> Unit,
    @JvmField val onDeleteClick: (BookmarkItem) -> Unit,
    private val timeUtil: TimeUtil
) : PagedListAdapter<BookmarkItem, RecyclerView.ViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemViewHolder(ItemBookmarkBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem gives null for a position the paged list has not loaded yet; such a row stays
        // unbound and keeps whatever it last showed.
        getItem(position)?.let { (holder as ItemViewHolder).bind(it) }
    }

    private inner class ItemViewHolder(private val binding: ItemBookmarkBinding) : BookmarkViewHolder<ItemBookmarkBinding>(binding) {
        override fun bind(bookmarkItem: BookmarkItem) {
            binding.ibTitleTextView.text = bookmarkItem.title
            binding.ibDateTextView.text = timeUtil.getBookmarkDate(bookmarkItem.publishedDate)
            // Listeners are replaced on every bind, because a recycled holder would otherwise
            // still act on the bookmark it showed before.
            binding.root.setOnClickListener(BookmarkClickListener(this@BookmarkListAdapter, bookmarkItem))
            binding.ibDeleteImageView.setOnClickListener(BookmarkDeleteListener(this@BookmarkListAdapter, bookmarkItem))
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<BookmarkItem>() {
            override fun areItemsTheSame(oldItem: BookmarkItem, newItem: BookmarkItem) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: BookmarkItem, newItem: BookmarkItem) = oldItem == newItem
        }
    }
}
