/*
 * Static helpers that style a screen's system bars, mostly by building an ImmersionBar on the
 * activity and applying it with init(). Many names are aliases: the status bar ones delegate to
 * setupStatusBar or transparentStatusBar, so changing either of those two changes every alias that
 * calls it. The Window overloads work directly on a window instead. The two height getters read
 * the platform's own dimension resources.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat
import com.garrilix.common.app.AppBuildConfig
import com.gyf.immersionbar.ImmersionBar

/** Status and navigation bar styling of a screen (over ImmersionBar). */
object ActivityUtils {
    /** A transparent status bar with dark text, over the page's own top. */
    @JvmStatic
    fun setupStatusBar(activity: Activity?) {
        // A null activity does nothing, as in every nullable overload here.
        activity ?: return
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true).init()
    }

    @JvmStatic
    fun resumeStatusBar(activity: Activity) = setupStatusBar(activity)

    @JvmStatic
    fun refreshStatusBar(activity: Activity?) = setupStatusBar(activity)

    @JvmStatic
    fun makeStatusBarTransparent(activity: Activity) {
        // Unlike setupStatusBar, this chain never asks for a dark font.
        ImmersionBar.with(activity).transparentStatusBar().init()
    }

    @JvmStatic
    fun setFullScreen(activity: Activity) {
        ImmersionBar.with(activity).fullScreen(true).init()
    }

    @JvmStatic
    fun setupNavigationBar(activity: Activity) {
        // A white bar with dark icons, so the icons stay visible against it.
        ImmersionBar.with(activity).navigationBarColor("#ffffff").navigationBarDarkIcon(true).init()
    }

    @JvmStatic
    fun transparentStatusBar(activity: Activity?) {
        activity ?: return
        ImmersionBar.with(activity).transparentStatusBar().init()
    }

    @JvmStatic
    fun setTransparentStatusBar(activity: Activity?) = transparentStatusBar(activity)

    @JvmStatic
    fun setStatusBarTranslucent(activity: Activity?) = transparentStatusBar(activity)

    @JvmStatic
    fun fitStatusBar(activity: Activity?) = setupStatusBar(activity)

    @JvmStatic
    fun setupActivity(activity: Activity?) = setupStatusBar(activity)

    @JvmStatic
    fun applyActivityStyle(activity: Activity?) = setupStatusBar(activity)

    @JvmStatic
    fun setupWindow(activity: Activity?) = setupStatusBar(activity)

    @JvmStatic
    fun adjustStatusBar(activity: Activity?) = setupStatusBar(activity)

    @JvmStatic
    fun adjustNavigationBar(activity: Activity?) {
        activity ?: return
        setupNavigationBar(activity)
    }

    /** Dark status bar text, for light pages. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity?) {
        activity ?: return
        // There is no transparentStatusBar() in this chain, so only the dark font is requested.
        ImmersionBar.with(activity).statusBarDarkFont(true).init()
    }

    @JvmStatic
    fun setStatusBarLightMode(activity: Activity?) = setLightStatusBar(activity)

    @JvmStatic
    fun setLightStatusBar(window: Window?) {
        window ?: return
        // Goes straight to the window's insets controller, without ImmersionBar, so no activity is
        // needed.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }

    /** A dialog window without its own background or dim frame. */
    @JvmStatic
    fun setTransparentWindow(window: Window?) {
        window ?: return
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int = systemDimen(context, "status_bar_height")

    /**
     * Reads through the application context, because no context is passed in.
     */
    @JvmStatic
    fun getNavigationBarHeight(): Int = systemDimen(AppBuildConfig.appContext, "navigation_bar_height")

    private fun systemDimen(context: Context?, name: String): Int {
        context ?: return 0
        // Looks up the platform dimension by name. getIdentifier returns 0 when no such resource
        // exists, and that case gives 0 pixels, just like a null context.
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
