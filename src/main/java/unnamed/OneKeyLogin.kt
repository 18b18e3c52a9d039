package unnamed

import android.app.Activity
import com.garrilix.common.app.appViewModel

/**
 * The carrier one-key phone check of the withdraw screens. The carrier service is not served: the
 * stand-in passes at once with a token for this user, handed on through appViewModel.yiDunAuth,
 * where the screens confirm it with the backend.
 */
class OneKeyLogin private constructor() {
    /** Prefetches the carrier number (nothing to fetch here). */
    fun preLogin(activity: Activity?) {
    }

    fun login(activity: Activity?, show: Boolean) {
        activity ?: return
        val uid = AdCacheManager.getInstance().getUid()
        appViewModel.yiDunAuth.value = com.garrilix.common.app.AppViewModel.YiDunAuth("token_$uid", "access_$uid")
    }

    companion object {
        @JvmField
        val instance = OneKeyLogin()
    }
}
