package ch.valneza.unitystory.misc.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The story's scrolling panel: an AndroidX NestedScrollView that reports every scroll change to
 * its scroll listener.
 */
class NestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : androidx.core.widget.NestedScrollView(context, attrs) {

    var scrollListener: ((scrollX: Int, scrollY: Int) -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.invoke(l, t)
    }
}
