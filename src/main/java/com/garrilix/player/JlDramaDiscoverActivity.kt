/*
 * Hosts a video player fragment and controls its gating and unlock flow through a PlayInterceptor
 * handed to VideoPlayerConfig. initView builds the player from a DramaListenerBuilder that carries
 * the interceptor, then swaps the player's fragment into fragment_container. When the player calls
 * showAdIfNeeded, a confirm popup appears, and only a confirm tap passes onDramaRewardArrived to
 * the player's callback. isNeedBlock answers false, and the remaining callbacks log some events
 * and defer to the interface defaults. The companion's start() opens the activity with an index
 * extra.
 */
package com.garrilix.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.garrilix.player.databinding.ActivityViewpagerPlayerBinding
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DramaListenerBuilder
import unnamed.PlayInterceptor
import unnamed.VideoPlayerConfig

class JlDramaDiscoverActivity : BaseVmVbActivity<BaseViewModel, ActivityViewpagerPlayerBinding>() {
    /**
     * Tag used by every log call in the interceptor below.
     */
    private val tag = "ViewPagerPlayerActivity++"
    override fun initView(savedInstanceState: Bundle?) {
        // The builder's only setting here is the interceptor, and createPlayer returns an object
        // whose getFragment() result is what gets displayed.
        val playerFragment = VideoPlayerConfig.createPlayer(
            DramaListenerBuilder().apply {
                setPlayInterceptor(object : PlayInterceptor {
                    override fun showAdIfNeeded(
                        videoList: Any?,
                        position: Int,
                        callback: PlayInterceptor.RewardCallback?,
                        params: Map<String?, Any?>?
                    ) {
                        Log.d(
                            tag,
                            "showAdIfNeeded() called with: videoList = $videoList, callback = $callback, params = $params"
                        )

                        // The popup needs the activity as its context, which is why this is
                        // qualified; inside the anonymous object a bare this would be the
                        // interceptor.
                        XPopup.Builder(this@JlDramaDiscoverActivity)
                            .asConfirm("解锁", "看视频解锁") {
                                // Runs only on a confirm tap, so cancelling or dismissing the
                                // popup leaves the callback uncalled and no reward is reported.
                                rewardArrived(callback)
                            }
                            .show()
                    }

                    override fun isNeedBlock(
                        videoList: Any?,
                        position: Int,
                        params: Map<String?, Any?>?
                    ): Boolean {
                        Log.d(
                            tag,
                            "isNeedBlock() called with: videoList = $videoList, position = $position, params = $params"
                        )
                        // The answer is false for every video list, position and params, after the
                        // arguments are logged.
                        return false
                    }

                    // This override, onDPVideoStart and onDPEvent pass straight to the interface
                    // defaults without logging.
                    override fun onDPDataLoaded(params: List<Map<String?, Any?>?>?) {
                        super.onDPDataLoaded(params)
                    }

                    override fun onDPPageChange(position: Int, params: Map<String?, Any?>?) {
                        Log.d(tag, "onDPPageChange() called with: position = $position, params = $params")
                        super.onDPPageChange(position, params)
                    }

                    override fun onDPVideoPlay(params: Map<String?, Any?>?) {
                        Log.d(tag, "onDPVideoPlay() called with: params = $params")
                        super.onDPVideoPlay(params)
                    }

                    override fun onDPVideoStart(params: Map<String?, Any?>?) {
                        super.onDPVideoStart(params)
                    }

                    override fun onDPVideoCompletion(params: Map<String?, Any?>?) {
                        Log.d(tag, "onDPVideoCompletion() called with: params = $params")
                        super.onDPVideoCompletion(params)
                    }

                    override fun onDPVideoPause(params: Map<String?, Any?>?) {
                        Log.d(tag, "onDPVideoPause() called with: params = $params")
                        super.onDPVideoPause(params)
                    }

                    override fun onDPVideoContinue(params: Map<String?, Any?>?) {
                        Log.d(tag, "onDPVideoContinue() called with: params = $params")
                        super.onDPVideoContinue(params)
                    }

                    override fun onDPEvent(eventType: Int, data: String?, params: Map<String?, Any?>?) {
                        super.onDPEvent(eventType, data, params)
                    }



                    // A null callback makes this a no-op because of the safe call.
                    private fun rewardArrived(callback: PlayInterceptor.RewardCallback?) {
                        callback?.onDramaRewardArrived()
                    }
                })
            }
        )

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, playerFragment.getFragment())
            // Commits synchronously, so the fragment is attached before initView returns, and does
            // not throw if the activity's state was already saved.
            commitNowAllowingStateLoss()
        }
    }

    /**
     * Nothing is observed here, and the loading hooks below are left empty as well.
     */
    override fun createObserver() {

    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    companion object {
        /**
         * The index is stored under the key "index". A context that is not an Activity needs
         * FLAG_ACTIVITY_NEW_TASK for startActivity to succeed.
         */
        fun start(context: Context, index: Int) {
            val intent = Intent(context, JlDramaDiscoverActivity::class.java)
            intent.putExtra("index", index)
            context.startActivity(intent)
        }
    }
}
