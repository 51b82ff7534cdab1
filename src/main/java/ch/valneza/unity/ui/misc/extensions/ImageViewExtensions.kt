package ch.valneza.unity.ui.misc.extensions

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import java.net.URL
import kotlin.concurrent.thread

/**
 * Shows the placeholder colour (e.g. "#336699"; grey when missing or unreadable) at once, then the
 * image once it has downloaded. A view reused for another URL meanwhile keeps the newer image.
 */
fun ImageView.loadImageWithPlaceholder(imageUrl: String?, placeholderColor: String?) {
    val color = placeholderColor?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.LTGRAY
    setImageDrawable(ColorDrawable(color))
    tag = imageUrl
    if (imageUrl.isNullOrEmpty()) return
    thread {
        val bitmap = runCatching { URL(imageUrl).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
        if (bitmap != null) post { if (tag == imageUrl) setImageBitmap(bitmap) }
    }
}
