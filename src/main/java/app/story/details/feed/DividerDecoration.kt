/*
 * Draws a vertical divider at the right edge of each visible child except the last. The divider
 * spans the list's padded height, or the full height minus a bottom offset.
 */
package app.story.details.feed

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration(private val divider: Drawable?, private val bottomOffset: Int = 0) :
    RecyclerView.ItemDecoration() {

    private val bounds = Rect()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            return
        }
        // Saved and restored so that the padding clip does not leak into later drawing on this
        // canvas.
        canvas.save()
        val top: Int
        val bottom: Int
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
        } else {
            top = 0
            bottom = parent.height - bottomOffset
        }
        // no divider is drawn after the last child
        val childCount: Int = parent.childCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getLayoutManager()!!.getDecoratedBoundsWithMargins(child, bounds)
            // Example: a decorated right edge of 300 with translationX 10.4 gives right 310, so a
            // 2px divider spans 308 to 310.
            val right = bounds.right + Math.round(child.translationX)
            val left = right - divider.intrinsicWidth
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }

}
