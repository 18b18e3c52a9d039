/*
 * Both views and the container are measured in window coordinates. An image copy is placed at the
 * source's spot, then moves to the target while shrinking to 0.4 of its size.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/** Flies a copy of a red packet from one view to another over the container, then removes it. */
object RedPaperAnimator {
    @JvmStatic
    fun fly(from: View, target: View, context: Context, container: ViewGroup, seconds: Float, listener: Animator.AnimatorListener?) {
        val start = IntArray(2).also { from.getLocationInWindow(it) }
        val end = IntArray(2).also { target.getLocationInWindow(it) }
        val origin = IntArray(2).also { container.getLocationInWindow(it) }
        val copy = ImageView(context)
        // Only an ImageView source lends its drawable; any other source flies an empty copy of its
        // size.
        if (from is ImageView) copy.setImageDrawable(from.drawable)
        container.addView(copy, ViewGroup.LayoutParams(from.width, from.height))
        // Window points minus the container's origin give container positions: a source at (300,
        // 800) in a container at (0, 200) puts the copy at (300, 600).
        copy.x = (start[0] - origin[0]).toFloat()
        copy.y = (start[1] - origin[1]).toFloat()
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(copy, View.X, (end[0] - origin[0]).toFloat()),
            ObjectAnimator.ofFloat(copy, View.Y, (end[1] - origin[1]).toFloat()),
            ObjectAnimator.ofFloat(copy, View.SCALE_X, 1f, 0.4f),
            ObjectAnimator.ofFloat(copy, View.SCALE_Y, 1f, 0.4f)
        )
        // Seconds to milliseconds: 0.8 gives 800.
        set.duration = (seconds * 1000).toLong()
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                container.removeView(copy)
            }
        })
        // Added after the removal listener, so the copy is already gone when the caller hears the
        // end.
        listener?.let { set.addListener(it) }
        set.start()
    }
}
