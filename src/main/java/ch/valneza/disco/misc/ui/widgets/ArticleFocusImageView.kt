package ch.valneza.disco.misc.ui.widgets

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView

/**
 * An image view that fills its bounds and crops around a focus point: [cropOffsetX] and
 * [cropOffsetY] (0..1, 0.5 is the centre) say which part of the image stays in view once
 * [applyCropOffset] was called.
 */
class ArticleFocusImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {

    var cropOffsetX = 0.5f
    var cropOffsetY = 0.5f

    fun applyCropOffset() {
        scaleType = ScaleType.MATRIX
        updateMatrix()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        updateMatrix()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrix()
    }

    private fun updateMatrix() {
        val image = drawable ?: return
        if (scaleType != ScaleType.MATRIX || width == 0 || height == 0 || image.intrinsicWidth <= 0 || image.intrinsicHeight <= 0) return
        val scale = maxOf(width.toFloat() / image.intrinsicWidth, height.toFloat() / image.intrinsicHeight)
        val dx = (width - image.intrinsicWidth * scale) * cropOffsetX
        val dy = (height - image.intrinsicHeight * scale) * cropOffsetY
        imageMatrix = Matrix().apply { setScale(scale, scale); postTranslate(dx, dy) }
    }
}
