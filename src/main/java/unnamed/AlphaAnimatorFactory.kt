/*
 * Builds one linear 300 ms fade of a view's alpha from startAlpha up to fully opaque, returned as
 * the factory's only animator.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class AlphaAnimatorFactory(private val startAlpha: Float = 0f) :
    AnimatorFactory {
    override fun createAnimators(view: View): Array<Animator> {
        val animator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f)
        animator.duration = 300 //动画时间
        animator.interpolator = LinearInterpolator()
        return arrayOf(animator)
    }
}
