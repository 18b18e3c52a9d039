/*
 * Lets a RecyclerView inside a scrolling parent keep a drag only while it can scroll in that
 * drag's main direction. ACTION_DOWN records the start point and blocks parent interception, each
 * ACTION_MOVE compares the total offset on both axes, and UP or CANCEL hands control back to the
 * parent.
 */
package com.brivalio.v.show.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

open class RecyclerViewAtViewPager2(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {
    private var downX = 0
    private var downY = 0

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                val dX = moveX - downX
                val dY = moveY - downY
                if (abs(dX) > abs(dY)) {
                    // A rightward drag with dX = 30 asks canScrollHorizontally(-30), that is,
                    // whether content can still move towards its start; if not, the parent may
                    // take the gesture.
                    parent.requestDisallowInterceptTouchEvent(canScrollHorizontally(-dX))
                } else {
                    parent.requestDisallowInterceptTouchEvent(canScrollVertically(-dY))
                }
            }
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
