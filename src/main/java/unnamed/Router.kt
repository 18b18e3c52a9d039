/*
 * One fixed map from path to class name serves both lookups. A Postcard makes an instance through
 * the no-argument constructor, and navigate starts an activity from the app context. A path
 * missing from the map, or a class that cannot be loaded, gives null or does nothing.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import com.garrilix.common.app.AppBuildConfig
import androidx.fragment.app.Fragment

/**
 * Routes by path, as the route annotations name them: build(path).with(bundle).navigation() gives
 * a new instance of the class at that path (a fragment gets the bundle as its arguments), or null
 * for a path the app doesn't have.
 */
class Router private constructor() {

    class Postcard(private val path: String) {
        private var bundle: Bundle? = null

        fun with(bundle: Bundle?): Postcard {
            this.bundle = bundle
            return this
        }

        fun navigation(): Any? {
            // The return inside runCatching leaves navigation itself, and a class that is not
            // found becomes null through getOrNull.
            val target = runCatching { Class.forName(ROUTES[path] ?: return null) }.getOrNull() ?: return null
            // Only the class lookup is caught, so a constructor failure throws from here. A result
            // that is not a fragment never sees the bundle.
            return target.getDeclaredConstructor().newInstance().also { (it as? Fragment)?.arguments = bundle }
        }
    }

    fun build(path: String) = Postcard(path)

    companion object {
        private val ROUTES = mapOf(
            "/b_video_show/SettingFragment" to "com.brivalio.v.show.ui.fragment.SettingFragment",
            "/b_video_show/AboutUsFragment" to "com.brivalio.v.show.ui.fragment.AboutUsFragment",
            "/library_mvvm/MainActivity" to "com.garrilix.splash.activity.MainActivity",
        )
        private val instance = Router()

        @JvmStatic
        fun getInstance() = instance

        /** Opens the activity at path (nothing for a path the app doesn't have). */
        @JvmStatic
        fun navigate(path: String) {
            val target = runCatching { Class.forName(ROUTES[path] ?: return) }.getOrNull() ?: return
            val context = AppBuildConfig.appContext
            // NEW_TASK is needed to start an activity from a context that is not an activity.
            context.startActivity(Intent(context, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
