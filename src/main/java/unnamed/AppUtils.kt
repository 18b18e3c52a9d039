package unnamed

import com.garrilix.common.app.AppBuildConfig

/** This app's version. */
object AppUtils {
    @Suppress("DEPRECATION")
    fun getVersionCode(): Int = AppBuildConfig.appContext.packageManager
        .getPackageInfo(AppBuildConfig.appContext.packageName, 0).versionCode
}
