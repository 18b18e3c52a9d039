package unnamed

import android.app.Activity
import android.content.Context
import com.garrilix.common.app.AppBuildConfig
import com.gyf.immersionbar.ImmersionBar

/** Status and navigation bar styling of a screen (over ImmersionBar). */
object ActivityUtils {
    /** A transparent status bar with dark text, over the page's own top. */
    @JvmStatic
    fun setupStatusBar(activity: Activity?) {
        activity ?: return
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true).init()
    }

    @JvmStatic
    fun resumeStatusBar(activity: Activity) = setupStatusBar(activity)

    @JvmStatic
    fun refreshStatusBar(activity: Activity?) = setupStatusBar(activity)

    @JvmStatic
    fun makeStatusBarTransparent(activity: Activity) {
        ImmersionBar.with(activity).transparentStatusBar().init()
    }

    @JvmStatic
    fun setFullScreen(activity: Activity) {
        ImmersionBar.with(activity).fullScreen(true).init()
    }

    @JvmStatic
    fun setupNavigationBar(activity: Activity) {
        ImmersionBar.with(activity).navigationBarColor("#ffffff").navigationBarDarkIcon(true).init()
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int = systemDimen(context, "status_bar_height")

    @JvmStatic
    fun getNavigationBarHeight(): Int = systemDimen(AppBuildConfig.appContext, "navigation_bar_height")

    private fun systemDimen(context: Context?, name: String): Int {
        context ?: return 0
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
