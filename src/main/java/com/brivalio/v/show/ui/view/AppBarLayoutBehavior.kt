package com.brivalio.v.show.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/** The home AppBar's behavior; it reports when the list scrolls it and when the scroll stops. */
class AppBarLayoutBehavior(context: Context?, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {

    interface ScrollCallback {
        fun onScrollChanged()

        fun onScrollStopped()
    }

    private var scrollCallback: ScrollCallback? = null

    fun setScrollCallback(callback: ScrollCallback?) {
        scrollCallback = callback
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View,
        dx: Int, dy: Int, consumed: IntArray, type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        if (dy != 0) scrollCallback?.onScrollChanged()
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, abl: AppBarLayout, target: View, type: Int) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type)
        scrollCallback?.onScrollStopped()
    }
}
