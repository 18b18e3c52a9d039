/*
 * One shared instance, reached through getInstance, starts WebActivity with the URL, an empty
 * string and false.
 */
package unnamed

import android.app.Activity
import com.garrilix.common.webview.WebActivity

/** Opens a rule or help page in the app's web page. */
class UrlOpener private constructor() {
    fun openUrl(url: String?, activity: Activity?) {
        // With a null or empty URL or no activity, nothing happens.
        if (url.isNullOrEmpty() || activity == null) return
        WebActivity.start(activity, url, "", false)
    }

    companion object {
        private val INSTANCE = UrlOpener()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
