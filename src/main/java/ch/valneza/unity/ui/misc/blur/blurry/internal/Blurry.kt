package ch.valneza.unity.ui.misc.blur.blurry.internal

import android.graphics.drawable.BitmapDrawable

/** Blurred images for the SDK's views. */
class Blurry {

    /** Composes a blurred image and hands it to its listener. */
    class ImageComposer {

        fun interface ImageComposerListener {
            /** The blurred image; null when none could be made. */
            fun onImageReady(drawable: BitmapDrawable?)
        }
    }
}
