/*
 * Draws section title rows in a feed built from adapter delegates. It claims the positions whose
 * feed view type is 1110 and inflates layoutRes into a holder that finds the title view. On bind
 * it shows the section's identifier and sets a click listener that holds the whole list and the
 * position.
 */
package app.feed.embed.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.ui.feed.adapter.delegates.feedViewTypeOf
import ch.valneza.disco.R
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.UISectionItem
import disco.adapterdelegate.AdapterDelegate

/**
 * A section title row (UISectionItem) drawn in [layoutRes]; a tap hands the section to
 * [onItemClick], which opens the category it points to.
 */
open class CategoryItemsAdapter(
    private val activity: Activity,
    clickListener: ((DiscoFeedItem) -> Unit)?,
    @LayoutRes private val layoutRes: Int
) : AdapterDelegate<List<DiscoFeedItem>>() {

    /**
     * Mutable, so the tap target can be set or replaced after construction; it starts as the
     * constructor's listener.
     */
    @JvmField
    var onItemClick: ((DiscoFeedItem) -> Unit)? = clickListener

    override fun isForViewType(items: List<DiscoFeedItem>, position: Int) = feedViewTypeOf(items, position) == 1110

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SectionViewHolder(activity.layoutInflater.inflate(layoutRes, parent, false))

    override fun onBindViewHolder(items: List<DiscoFeedItem>, position: Int, holder: RecyclerView.ViewHolder, payload: List<Any>) {
        // The cast relies on isForViewType having matched, so the item at this position is a
        // UISectionItem.
        val item = items[position] as UISectionItem
        with(holder as SectionViewHolder) {
            itemView.setTag(R.id.viewType, item)
            titleView.text = item.sectionModel.identifier
            // A new listener on each bind holds the current list and position, so a recycled row
            // does not keep its old item.
            itemView.setOnClickListener(CategoryItemClickListener(this@CategoryItemsAdapter, items, position))
        }
    }

    class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * With !!, a layout that lacks sectionTitleTextView fails when the holder is created
         * rather than at bind.
         */
        val titleView: TextView = view.findViewById(R.id.sectionTitleTextView)!!
    }
}
