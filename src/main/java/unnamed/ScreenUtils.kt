/*
 * Small display helpers: launching an activity by its type with a block that fills the Intent, and
 * converting between dp and px with the screen density, also for the full screen size.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.WindowManager

inline fun <reified T : Any> startActivity(context: Context, block: (Intent) -> Unit) =
    context.startActivity(Intent(context, T::class.java).also(block))

/**
 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
 */
fun Float.dpToPx(context: Context): Int {
    val reqWidth = context.resources.displayMetrics.density
    // Adding 0.5 rounds to the nearest pixel: 10 at density 2.75 gives 27.5 + 0.5, which becomes
    // 28.
    return (this * reqWidth + 0.5f).toInt()
}

fun Float.pxToDp(context: Context): Int {
    val reqHeight = context.resources.displayMetrics.density
    return (this / reqHeight + 0.5f).toInt()
}

fun getScreenHeightDp(context: Context): Int {
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val metrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(metrics)
    return metrics.heightPixels.toFloat().pxToDp(context)
}

//获取屏幕宽度（dp）
fun getScreenWidthDp(context: Context): Int {
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val metrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(metrics)
    return metrics.widthPixels.toFloat().pxToDp(context)
}
