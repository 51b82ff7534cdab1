/*
 * Renders each slide as its own WebView page built from inline HTML, and adds a tap detector so
 * taps on a WebView still reach the click callback. The ViewPager creates and destroys the pages;
 * addAll appends slides and tells the pager to recount.
 */
package ch.valneza.unitystory.ui.slideshow

import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.viewpager.widget.PagerAdapter
import ch.valneza.unity.sdk.model.data.Image

/**
 * One page per slide: the image (its first rendition) with its caption. A tap on a page goes to
 * onSlideClick with the slide's position.
 */
class SlidePagerAdapter(
    images: List<Image>,
    private val onSlideClick: ((Int) -> Unit)? = null
) : PagerAdapter() {

    /**
     * This is a copy, so appending here does not change the caller's list.
     */
    val images = images.toMutableList()

    fun addAll(more: List<Image>) {
        images.addAll(more)
        // The ViewPager requires this call after the count changes.
        notifyDataSetChanged()
    }

    override fun getCount() = images.size

    /**
     * instantiateItem returns the page view itself, so identity decides the match.
     */
    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = images[position]
        // Takes the first rendition in the map's iteration order.
        val src = image.variants?.values?.firstOrNull()?.src.orEmpty()
        val page = WebView(container.context)
        // Both values are HTML-escaped, so quotes or angle brackets in a URL or caption cannot end
        // the attribute or add markup.
        page.loadDataWithBaseURL(
            null,
            "<html><body style=\"margin:0\"><img style=\"width:100%\" src=\"${TextUtils.htmlEncode(src)}\">" +
                    "<p>${TextUtils.htmlEncode(image.caption?.text.orEmpty())}</p></body></html>",
            "text/html", "utf-8", null
        )
        onSlideClick?.let { click ->
            page.setOnClickListener { click(position) }
            // A WebView takes its touches without performing a click, so a tap performs it here.
            val taps = GestureDetector(container.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    page.performClick()
                    return false
                }
            })
            // Returning false leaves the event to the WebView, so scrolling and zoom keep working.
            page.setOnTouchListener { _, event -> taps.onTouchEvent(event); false }
        }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // Removes the page first, then destroys its WebView to release it.
        container.removeView(item as View)
        (item as WebView).destroy()
    }
}
