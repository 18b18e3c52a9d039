/*
 * Shows the shared full-screen ad presenter's ad for the given slot, passed as text. It turns the
 * ad's close and error callbacks into the two lambdas and ignores the ad type and message.
 */
package unnamed

import android.app.Activity
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter

/** The first-login-of-the-day interstitial: onSuccess once it closes, onFail when it cannot show. */
object FirstLoginPopupHelper {
    fun show(activity: Activity, adPosition: Int, onSuccess: () -> Unit, onFail: () -> Unit) {
        BestInterFullRewardAdPresenter.getInstance(activity).showAd(activity, adPosition.toString(),
            object : BestInterFullRewardAdPresenter.AdListener {
                override fun onAdClosed(adType: Int) = onSuccess()

                override fun onAdError(adType: Int, msg: String?) = onFail()
            })
    }
}
