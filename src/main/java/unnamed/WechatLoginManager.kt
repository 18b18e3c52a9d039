/*
 * Sign-in posts a code string into appViewModel.wechatCode, and observers of that LiveData act on
 * it.
 */
package unnamed

import android.app.Activity
import com.garrilix.common.app.appViewModel

/**
 * The WeChat sign-in of the withdraw screens (also reached as WxLoginHelper and AuthHelper). The
 * WeChat app is not served: the stand-in grants at once and hands the auth code on through
 * appViewModel.wechatCode, where the screens exchange it and bind the account.
 */
class WechatLoginManager private constructor() {
    fun login(activity: Activity?) {
        activity ?: return
        // The posted value is the uid prefixed by "code_", so uid 42 gives code_42; with no
        // activity nothing is posted.
        appViewModel.wechatCode.value = "code_" + AdCacheManager.getInstance().getUid()
    }

    /**
     * An alias for login, for callers that use this name.
     */
    fun startWechatAuth(activity: Activity?) = login(activity)

    companion object {
        private val INSTANCE = WechatLoginManager()

        @JvmStatic
        fun getInstance() = INSTANCE

        // The same instance as getInstance, under a second name.
        @JvmStatic
        fun instance() = INSTANCE
    }
}
