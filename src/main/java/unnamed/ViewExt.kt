package unnamed

import android.view.View

/** Sets the view's layout height in pixels. */
fun View.setLayoutHeight(height: Int) = LayoutUtils.setHeight(this, height)

/** A click listener that ignores taps within 800 ms of the last one on this view. */
fun View.setOnSingleClickListener(block: (View) -> Unit) =
    ViewBindings.onSingleClick(this, 800L, false) { block(it) }
