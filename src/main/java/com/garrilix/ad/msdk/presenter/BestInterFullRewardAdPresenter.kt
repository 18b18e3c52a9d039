/*
 * Keeps one shared presenter that loads rewarded ads of a single ad unit and turns the ad SDK's
 * callbacks into AdListener calls. getInstance starts a load for the given activity and keeps the
 * ad once it has loaded. showAd uses that ad only if it was loaded for the same activity and is
 * ready; otherwise it loads a new one and shows it on arrival. Each show marks the app as showing
 * an ad until the ad closes. Whether a reward is given is decided at close, from whether the SDK
 * verified the reward.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.garrilix.common.app.AppBuildConfig

/**
 * Shows the rewarded full-screen ad of a scene and reports it to an [AdListener]. The ad for the
 * activity it was obtained with is loaded ahead; a show without a ready ad loads one first.
 */
class BestInterFullRewardAdPresenter private constructor() {

    /**
     * Callbacks of one ad, all optional. In order: [onAdShown]; [skip] when the video is over
     * (watched or skipped); [onAdClosed]; then [onReward] and [success] with the ad's eCPM if the
     * reward was verified, else [fail]. A load or show failure gives [onAdError] and [fail].
     */
    @JvmDefaultWithCompatibility
    interface AdListener {
        fun onAdShown(adType: Int) {}
        fun skip(adType: Int) {}
        fun onAdClosed(adType: Int) {}
        fun onReward(adType: Int, extra: String?) {}
        fun success(code: Int, msg: String?) {}
        fun fail(code: Int) {}
        fun onAdError(adType: Int, msg: String?) {}
    }

    /**
     * Together these hold the ad kept ahead and the activity it was loaded for. showAd clears
     * both, so each kept ad is shown at most once.
     */
    private var preloaded: GMRewardAd? = null
    private var preloadedFor: Activity? = null

    private fun preload(activity: Activity) {
        // A ready ad for this activity stops a second load, but a load still in flight does not.
        // Each completed load overwrites the kept ad, so the last one to finish is kept.
        if (preloadedFor === activity && preloaded?.isReady == true) return
        val ad = GMRewardAd(activity, AD_UNIT)
        // Only a successful load is kept; a failed load leaves the fields as they were.
        ad.loadAd(object : LoadListener() {
            override fun onRewardVideoLoad() {
                preloaded = ad
                preloadedFor = activity
            }
        })
    }

    fun showAd(activity: Activity, scene: String, listener: AdListener) {
        // An ad kept for another activity, or not ready yet, is dropped. For example, an ad
        // preloaded for activity A but shown from B leads to a fresh load for B.
        val ready = preloaded?.takeIf { preloadedFor === activity && it.isReady }
        // Cleared before showing, so the same ad is never handed to a second show.
        preloaded = null
        preloadedFor = null
        if (ready != null) {
            show(activity, ready, listener)
            return
        }
        val ad = GMRewardAd(activity, AD_UNIT)
        ad.loadAd(object : LoadListener() {
            override fun onRewardVideoLoad() {
                show(activity, ad, listener)
            }

            // A load failure reaches the listener as onAdError, then fail, with no onAdShown or
            // onAdClosed.
            override fun onRewardVideoLoadFail(code: Int, msg: String?) {
                listener.onAdError(TYPE_REWARD, msg)
                listener.fail(TYPE_REWARD)
            }
        })
    }

    private fun show(activity: Activity, ad: GMRewardAd, listener: AdListener) {
        // The flag belongs to this one show, so one ad's verify cannot count for another.
        var rewarded = false
        // isShowingAd is reset only in onRewardedAdClosed.
        AppBuildConfig.app.isShowingAd = true
        ad.showRewardAd(activity, object : GMRewardAd.Listener {
            override fun onRewardVideoLoad() {}
            override fun onRewardVideoLoadFail(code: Int, msg: String?) {}
            override fun onRewardedAdShow() = listener.onAdShown(TYPE_REWARD)
            override fun onVideoComplete() = listener.skip(TYPE_REWARD)
            override fun onRewardVerify(verified: Boolean) {
                // A false verify after a true one leaves rewarded true.
                if (verified) rewarded = true
            }

            override fun onRewardedAdClosed() {
                AppBuildConfig.app.isShowingAd = false
                listener.onAdClosed(TYPE_REWARD)
                // The reward is reported only at close, after onAdClosed. preEcpm goes to onReward
                // as extra and to success as msg.
                if (rewarded) {
                    listener.onReward(TYPE_REWARD, ad.preEcpm)
                    listener.success(TYPE_REWARD, ad.preEcpm)
                } else {
                    listener.fail(TYPE_REWARD)
                }
            }
        })
    }

    /**
     * Empty defaults let a load listener override only what it needs, while onRewardVideoLoad
     * stays abstract.
     */
    private abstract class LoadListener : GMRewardAd.Listener {
        override fun onRewardVideoLoadFail(code: Int, msg: String?) {}
        override fun onRewardedAdShow() {}
        override fun onVideoComplete() {}
        override fun onRewardVerify(verified: Boolean) {}
        override fun onRewardedAdClosed() {}
    }

    companion object {
        private const val AD_UNIT = "reward_full"
        private const val TYPE_REWARD = 1
        /**
         * lazy builds the single instance on first use and, by default, synchronizes that first
         * creation.
         */
        private val instance by lazy { BestInterFullRewardAdPresenter() }

        /** The shared presenter, with an ad loaded ahead for [activity]. */
        @JvmStatic
        fun getInstance(activity: Activity): BestInterFullRewardAdPresenter =
            instance.also { it.preload(activity) }

        /**
         * Same as getInstance, so it also starts a preload for the activity.
         */
        @JvmStatic
        fun get(activity: Activity): BestInterFullRewardAdPresenter = getInstance(activity)
    }
}
