/*
 * Reads version data from PackageManager for the app's own package.
 */
package unnamed

import android.content.Context
import com.garrilix.common.app.AppBuildConfig

/** This app's version. */
object AppUtils {
    @Suppress("DEPRECATION")
    fun getVersionCode(): Int = AppBuildConfig.appContext.packageManager
        .getPackageInfo(AppBuildConfig.appContext.packageName, 0).versionCode

    @JvmStatic
    fun getVersionName(context: Context?): String {
        // A null context falls back to the application context, and a missing versionName gives an
        // empty string.
        val ctx = context ?: AppBuildConfig.appContext
        return ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName ?: ""
    }
}
