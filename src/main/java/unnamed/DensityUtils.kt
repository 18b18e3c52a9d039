/*
 * Converts between dp and pixels by multiplying or dividing by the display density, adding 0.5
 * before truncating so the result is rounded. A null context, or an overload that takes none, uses
 * the system's display metrics.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Resources

/** dp to pixels on this screen, and the screen's size. */
object DensityUtils {
    private fun density(context: Context?): Float = (context?.resources ?: Resources.getSystem()).displayMetrics.density

    /**
     * Example at density 2.75: 10 dp gives 27.5 + 0.5 = 28.0, so 28 px.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /**
     * Unlike the other conversions, this keeps the fraction: 3 dp at density 2.75 is 8.25.
     */
    @JvmStatic
    fun dp(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int = (dp * density(context) + 0.5f).toInt()

    @JvmStatic
    fun dp2px(context: Context?, dp: Int): Int = dp2px(context, dp.toFloat())

    /**
     * The double is narrowed to a float before it is converted.
     */
    @JvmStatic
    fun dip2px(context: Context?, dp: Double): Int = dp2px(context, dp.toFloat())

    /**
     * The inverse of dp2px: 28 px at density 2.75 gives 10.18 + 0.5, which truncates to 10 dp.
     */
    @JvmStatic
    fun px2dp(context: Context?, px: Int): Int = (px / density(context) + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = (context?.resources ?: Resources.getSystem()).displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = (context?.resources ?: Resources.getSystem()).displayMetrics.heightPixels

    @JvmStatic
    fun screenWidth(activity: Activity?): Int = getScreenWidth(activity)

    @JvmStatic
    fun screenHeight(activity: Activity?): Int = getScreenHeight(activity)

    /** The widest a centre popup gets: 90% of the screen width. */
    @JvmStatic
    fun screenOption(activity: Activity?): Int = (getScreenWidth(activity) * 0.9f).toInt()

    /** The tallest a centre popup gets: 80% of the screen height. */
    @JvmStatic
    fun getPopupOption(activity: Activity?): Int = (getScreenHeight(activity) * 0.8f).toInt()
}
