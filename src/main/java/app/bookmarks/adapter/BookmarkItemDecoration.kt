/*
 * Adds a fixed gap below every row of a RecyclerView, its size read once from a dimension resource
 * when the decoration is built.
 */
package app.bookmarks.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ch.valneza.disco.R

/** Keeps the rows of the bookmarks list apart. */
class BookmarkItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val gap = context.resources.getDimensionPixelSize(R.dimen.bottom_view_margin_bottom)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the bottom is set, so the last row gets the gap too.
        outRect.bottom = gap
    }
}
