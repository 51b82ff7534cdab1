/*
 * A single callback, without arguments, for opening the slideshow.
 */
package ch.valneza.unitystory.navigation

interface OpenSlideShowListener {
    fun openSlideShow()
}
