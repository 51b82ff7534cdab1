package ch.valneza.disco.misc.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import ch.valneza.disco.R

/**
 * Draws text flush to its glyph bounds: no font padding and no blank space around the ink.
 */
class NoPaddingTextView: AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    val paint: Paint = Paint().apply {
        val customFont = ResourcesCompat.getFont(context, R.font.ibmplexsans_bold)
        typeface = customFont
    }
    val textBounds = Rect()

    init {
        includeFontPadding = false
    }

    //returns the text
    fun measureText(): String {
        val text = text.toString()
        val textLength = text.length

        // Bounds use the view's text size but this paint's fixed bold font, so they match what
        // onDraw paints.
        paint.textSize = textSize
        paint.getTextBounds(text, 0, textLength, textBounds)

        // For empty text this forces width() to 0, so the measured width is 1.
        if (textLength == 0) {
            textBounds.right = textBounds.left
        }

        return text
    }


    override fun onDraw(canvas: Canvas) {
        val text = measureText()
        val textX = textBounds.left
        val wantedBottom = textBounds.bottom

        // Top is negative (above the baseline). Shifting to the origin makes bottom equal the full
        // glyph height.
        textBounds.offset(-textBounds.left, -textBounds.top)

        paint.isAntiAlias = true
        paint.color = currentTextColor

        // The y value works out to the old -top. With top -30 and bottom 8, the baseline sits at
        // 30, so the glyph tops touch y 0.
        canvas.drawText(text, -textX.toFloat(), (textBounds.bottom - wantedBottom).toFloat(), paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // we're calculating the bounds/font in measureText
        // onMeasure just needs to know what the size of the "wrapping" view will be
        // so the view gets the width of the text and the "height" of the text above the baseline

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureText()
        setMeasuredDimension(textBounds.width() + 1, -textBounds.top + 1)
    }

}
