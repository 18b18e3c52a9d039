/*
 * Draws a span as a fixed-width rounded badge: a filled round rectangle with the span's text drawn
 * over it in a second colour. getSize reserves the same width for any text, and draw paints inside
 * that slot. draw borrows the layout's Paint and restores its colour when it finishes.
 */
package com.garrilix.common.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import unnamed.DensityUtils

class RoundBackgroundColorSpan @JvmOverloads constructor(
    @param:ColorInt private val bgColor: Int = Color.parseColor("#FC603F"),
    private val bgRadius: Float = DensityUtils.dp(2),
    @param:ColorInt private val textColor: Int = Color.WHITE,
    private val width: Float = DensityUtils.dp(12),
    private val gap: Float = DensityUtils.dp(2)
) : ReplacementSpan() {

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The Paint is shared with the rest of the text layout, so its colour is saved here and
        // put back at the end; otherwise the following text would be drawn in textColor.
        val originalTextColor = paint.color
        paint.color = bgColor
        // The badge starts gap after x and is inset 1dp from the line's top and bottom.
        val rect = RectF(
            x + gap,
            top + DensityUtils.dp(1),
            x + width + gap,
            bottom.toFloat() - DensityUtils.dp(1)
        )
        canvas.drawRoundRect(rect, bgRadius, bgRadius, paint)
        paint.color = textColor
        // The text x-offset is measured from x, not from the badge edge: with the default 12dp
        // width that is 4.56dp.
        canvas.drawText(text.toString(), start, end, x + width * 0.38f, y.toFloat(), paint)
        paint.color = originalTextColor
    }

    /**
     * The reserved width ignores the text and leaves fm untouched: the defaults give 12 + 2 × 2 =
     * 16dp, truncated to an int.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int = (width + gap * 2).toInt()
}
