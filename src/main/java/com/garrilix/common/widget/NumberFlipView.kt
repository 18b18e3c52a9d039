/*
 * setText cancels any running count, shows the start value and runs a ValueAnimator over integer
 * step numbers. Each step number becomes start plus step times interval, which is then formatted.
 * showText grows or shrinks the row of TextView cells to the string's length and writes one
 * character to each. charBackground is kept so cells made later get the same background, and
 * detaching cancels the animator.
 */
package com.garrilix.common.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Locale

/**
 * Shows a number one character to a cell and counts it from a start value up to an end value.
 */
class NumberFlipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var charBackground = 0
    private var animator: ValueAnimator? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /** The background of every character cell. */
    fun setCharDefaultBackground(resId: Int) {
        charBackground = resId
        for (i in 0 until childCount) getChildAt(i).setBackgroundResource(resId)
    }

    /**
     * Counts from [start] to [end] in [duration] ms, in steps of [interval], each value written with
     * [format]; the last value shown is [end].
     */
    fun setText(start: Float, end: Float, duration: Int, interval: Float, format: String) {
        animator?.cancel()
        // Steps are truncated whole intervals. With start 0, end 10 and interval 3 there are 3
        // steps showing 0, 3, 6 and 9, then 10 at the end. A non-positive interval, end not above
        // start, or a range smaller than one interval skips animation.
        val steps = if (interval > 0f) ((end - start) / interval).toInt() else 0
        if (steps <= 0) {
            // Locale.US keeps ASCII digits and a dot as the decimal mark whatever the device
            // locale.
            showText(String.format(Locale.US, format, end))
            return
        }
        showText(String.format(Locale.US, format, start))
        animator = ValueAnimator.ofInt(0, steps).apply {
            this.duration = duration.toLong()
            addUpdateListener { showText(String.format(Locale.US, format, start + (it.animatedValue as Int) * interval)) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // ValueAnimator also calls onAnimationEnd after cancel(), so a count cut short
                    // by the next setText still writes its own end value first.
                    showText(String.format(Locale.US, format, end))
                }
            })
            start()
        }
    }

    private fun showText(text: String) {
        // Cells are reused by index and extra ones are removed from the end. Going from 9.9 to
        // 10.0 therefore adds one cell instead of rebuilding the row.
        while (childCount > text.length) removeViewAt(childCount - 1)
        while (childCount < text.length) addView(newCell())
        text.forEachIndexed { i, c -> (getChildAt(i) as TextView).text = c.toString() }
    }

    private fun newCell(): TextView {
        // 4dp in pixels, used as padding on each side and, halved, as the gap after each cell.
        val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
        return TextView(context).apply {
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
            setPadding(pad, 0, pad, 0)
            if (charBackground != 0) setBackgroundResource(charBackground)
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply { marginEnd = pad / 2 }
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
