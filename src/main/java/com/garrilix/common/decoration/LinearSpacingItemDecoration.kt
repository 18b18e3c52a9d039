/*
 * Reserves space under list items and paints it. getItemOffsets and onDraw both ask hasDivider, so
 * the painted strip always matches the reserved gap. Each strip runs from child.bottom down for
 * spacing pixels. It spans the list's width less its padding and less horizontalPadding on both
 * sides.
 */
package com.garrilix.common.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Vertical list dividers: `spacing` high in `color`, inset by `horizontalPadding`; after the last item only if includeLast. */
class LinearSpacingItemDecoration(
    private val spacing: Int,
    color: Int,
    private val includeLast: Boolean,
    private val horizontalPadding: Int,
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // Example with five items and includeLast false: positions 0 to 3 get a divider and 4 does
        // not; with no adapter the limit is -1 and no item gets one.
        return includeLast || position < (parent.adapter?.itemCount ?: 0) - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(view, parent)) outRect.bottom = spacing
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            val top = child.bottom.toFloat()
            c.drawRect((parent.paddingLeft + horizontalPadding).toFloat(), top,
                (parent.width - parent.paddingRight - horizontalPadding).toFloat(), top + spacing, paint)
        }
    }
}
