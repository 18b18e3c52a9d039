/*
 * Runs the same flight as RedPaperAnimator.fly for a coin over the given seconds, passing null as
 * its last argument.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/** Flies a copy of a coin icon to the balance it is added to, over the container. */
object CoinFlyAnimator {
    @JvmStatic
    fun play(from: View, target: View, activity: Activity, container: ViewGroup, seconds: Float) =
        RedPaperAnimator.fly(from, target, activity, container, seconds, null)
}
