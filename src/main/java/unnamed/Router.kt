package unnamed

import android.os.Bundle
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
            val target = runCatching { Class.forName(ROUTES[path] ?: return null) }.getOrNull() ?: return null
            return target.getDeclaredConstructor().newInstance().also { (it as? Fragment)?.arguments = bundle }
        }
    }

    fun build(path: String) = Postcard(path)

    companion object {
        private val ROUTES = mapOf(
            "/b_video_show/SettingFragment" to "com.brivalio.v.show.ui.fragment.SettingFragment",
            "/b_video_show/AboutUsFragment" to "com.brivalio.v.show.ui.fragment.AboutUsFragment",
        )
        private val instance = Router()

        @JvmStatic
        fun getInstance() = instance
    }
}
