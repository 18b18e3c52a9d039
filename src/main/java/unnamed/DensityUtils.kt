package unnamed

import android.content.res.Resources

/** dp to pixels on this screen. */
object DensityUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Int): Int = dpToPx(dp)
}
