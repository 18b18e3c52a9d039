/*
 * Changes one layout value in place and assigns the params back, because setting layoutParams
 * makes the view lay out again.
 */
package unnamed

import android.view.View

/** Small layout changes made from code. */
object LayoutUtils {
    @JvmStatic
    fun setHeight(view: View, height: Int) {
        // The view must already have layout params; the height is in pixels.
        view.layoutParams = view.layoutParams.apply { this.height = height }
    }

    @JvmStatic
    fun setTopMargin(view: View, topMargin: Int) {
        // The parent's params must be MarginLayoutParams, or the cast throws.
        view.layoutParams = (view.layoutParams as android.view.ViewGroup.MarginLayoutParams).apply { this.topMargin = topMargin }
    }

    /** Room for the status bar above the view's content. */
    @JvmStatic
    fun setStatusBarPadding(view: View, statusBarHeight: Int) {
        view.setPadding(view.paddingLeft, statusBarHeight, view.paddingRight, view.paddingBottom)
    }
}
