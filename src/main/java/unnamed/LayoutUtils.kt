package unnamed

import android.view.View

/** Small layout changes made from code. */
object LayoutUtils {
    @JvmStatic
    fun setHeight(view: View, height: Int) {
        view.layoutParams = view.layoutParams.apply { this.height = height }
    }

    /** Room for the status bar above the view's content. */
    @JvmStatic
    fun setStatusBarPadding(view: View, statusBarHeight: Int) {
        view.setPadding(view.paddingLeft, statusBarHeight, view.paddingRight, view.paddingBottom)
    }
}
