/*
 * As a Kotlin object, instance and instance() both return the object itself for Java callers. The
 * param-based showRewardVideo builds a RewardDispatcher from the param, wraps it in
 * RewardAdCallbackAdapter and passes the dispatcher's moduleName as the scene. The scene-based
 * overloads hand the caller's callback straight to the presenter. A null activity returns before
 * any presenter is fetched.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.brivalio.v.show.ui.util.FullRewardAdCallback
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.RewardVideoParam

/**
 * The app's ad entry points. A rewarded video goes through [BestInterFullRewardAdPresenter]; with a
 * [RewardVideoParam] its reward is routed by a [RewardDispatcher] of the param's type. Interstitials
 * and banners are not served: they show nothing and report no error.
 */
object AdHelper {
    val instance: AdHelper
        get() = this

    fun instance(): AdHelper = this

    fun showRewardVideo(activity: Activity?, param: RewardVideoParam) {
        activity ?: return
        val dispatcher = RewardDispatcher(activity, param.type)
        // The task fields are copied onto the dispatcher before showAd is called.
        dispatcher.setTaskInfo(param.position, param.taskId, param.did)
        dispatcher.setDialog(null)
        // The presenter is fetched per activity, and the scene passed is the dispatcher's
        // moduleName rather than a field read directly from the param.
        BestInterFullRewardAdPresenter.getInstance(activity)
            .showAd(activity, dispatcher.moduleName, RewardAdCallbackAdapter(dispatcher))
    }

    fun showRewardVideo(activity: Activity?, scene: String, callback: FullRewardAdCallback) {
        activity ?: return
        // Unlike the param overload, the caller owns reward handling through its own callback.
        BestInterFullRewardAdPresenter.getInstance(activity).showAd(activity, scene, callback)
    }

    fun showRewardAd(activity: Activity, scene: String, callback: FullRewardAdCallback) =
        showRewardVideo(activity, scene, callback)

    /** A rewarded video whose reward nobody collects. */
    fun showRewardAd(activity: Activity) =
        showRewardVideo(activity, "", FullRewardAdCallback())

    fun showInterstitialAd(activity: Activity, isFullScreen: Boolean) {}

    fun showInterFullAd(activity: Activity, position: Int, onError: () -> Unit) {}

    fun showAd(activity: Activity?, position: Int) {}

    fun showCpAd(activity: Activity, slotType: Int, success: () -> Unit, complete: () -> Unit, error: () -> Unit) {}

    fun showBanner(activity: Activity, container: FrameLayout, params: AdBannerParams) {}

    fun showContainerAd(activity: Activity, container: ViewGroup, config: AdShowConfig) {}

    fun loadBanner(activity: Activity, container: FrameLayout, config: AdConfig) {}

    fun showAd(activity: Activity, container: FrameLayout, config: AdConfig) {}
}
