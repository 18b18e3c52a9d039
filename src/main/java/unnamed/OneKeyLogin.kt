/*
 * Runs the SMS phone binding on one shared instance that listens on EventBus only while a binding
 * is under way. login registers it and opens the SMS page, and the first bind or page-close event
 * unregisters it.
 */
package unnamed

import android.app.Activity
import androidx.core.os.bundleOf
import com.brivalio.v.show.ui.fragment.SMSVerificationFragment
import com.garrilix.common.app.appViewModel
import com.garrilix.common.event.BindPhoneEvent
import com.garrilix.common.event.PageCloseEvent
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The carrier one-key phone check of the withdraw screens. The carrier service is not served, so the
 * number can't be read: the stand-in falls back to binding the phone by SMS (SMSVerificationFragment)
 * and, once bound, hands on a token for this user through appViewModel.yiDunAuth, where the screens
 * confirm it with the backend. Closing the SMS page gives up.
 */
class OneKeyLogin private constructor() {
    /** Prefetches the carrier number (nothing to fetch here). */
    fun preLogin(activity: Activity?) {
    }

    fun login(activity: Activity?, show: Boolean) {
        activity ?: return
        // The check stops a second register, which EventBus rejects, when login is called again
        // before an event arrives.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        BaseReplaceFragmentActivity.startWithBundle(SMSVerificationFragment(), activity, bundleOf("launch_sms_position" to "one_key_login"))
    }

    @Subscribe
    fun onBindPhone(event: BindPhoneEvent) {
        // Unregistering first ends the wait, so a later PageCloseEvent is not delivered here.
        EventBus.getDefault().unregister(this)
        val uid = AdCacheManager.getInstance().getUid()
        // For uid 42, this sets the pair ("token_42", "access_42").
        appViewModel.yiDunAuth.value = com.garrilix.common.app.AppViewModel.YiDunAuth("token_$uid", "access_$uid")
    }

    @Subscribe
    fun onPageClose(event: PageCloseEvent) {
        EventBus.getDefault().unregister(this)
    }

    companion object {
        @JvmField
        val instance = OneKeyLogin()
    }
}
