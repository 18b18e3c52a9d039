/*
 * A single-method interface: implementers return the animators to run on the given item view.
 */
package unnamed

import android.animation.Animator
import android.view.View

/** Builds the animators a list item plays when it appears. */
interface AnimatorFactory {
    fun createAnimators(view: View): Array<Animator>
}
