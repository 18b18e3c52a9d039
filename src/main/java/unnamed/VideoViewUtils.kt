package unnamed

import android.view.View
import android.view.ViewGroup

/** Helpers for the video view that the pager moves from page to page. */
object VideoViewUtils {
    /** Takes [view] out of its parent, if it has one. */
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
