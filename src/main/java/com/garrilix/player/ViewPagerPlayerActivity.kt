/*
 * Shows a player fragment whose playback checks and unlock prompts go through a PlayInterceptor
 * passed to VideoPlayerConfig. initView builds the player from a PlayerBuilder that carries the
 * interceptor, then places the resulting fragment in fragment_container with an immediate
 * transaction. The player consults isNeedBlock, which answers true, and calls showAdIfNeeded,
 * which opens a confirm popup. Confirming that popup passes onDramaRewardArrived to the supplied
 * callback. The other playback callbacks log their arguments or simply forward to the interface
 * defaults. The companion's start() launches the activity with an index extra.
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
import unnamed.PlayInterceptor
import unnamed.PlayerBuilder
import unnamed.VideoPlayerConfig

class ViewPagerPlayerActivity : BaseVmVbActivity<BaseViewModel, ActivityViewpagerPlayerBinding>() {
    /**
     * Log tag shared by all logging calls in the interceptor.
     */
    private val tag = "ViewPagerPlayerActivity++"
    override fun initView(savedInstanceState: Bundle?) {
        // createPlayer turns the configured builder into a player object, and only its
        // getFragment() result is used afterwards.
        val playerFragment = VideoPlayerConfig.createPlayer(
            PlayerBuilder().apply {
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

                        // The activity, reached through the qualified this, supplies the popup's
                        // context, because a bare this inside the object expression is the
                        // interceptor.
                        XPopup.Builder(this@ViewPagerPlayerActivity)
                            .asConfirm("解锁", "看视频解锁") {
                                // Only a confirm tap reaches this point. Cancelling the popup
                                // never invokes the callback, so the reward stays unreported.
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
                        // Returns true for every video list, position and params, whatever is
                        // passed, once the arguments have been logged.
                        return true
                    }

                    // Delegates to the interface default with no logging, as do onDPVideoStart and
                    // onDPEvent.
                    override fun onDPDataLoaded(params: List<Map<String?, Any?>?>?) {
                        super.onDPDataLoaded(params)
                    }

                    override fun onDPPageChange(position: Int, params: Map<String?, Any?>?) {
                        Log.d(
                            tag,
                            "onDPPageChange() called with: position = $position, params = $params"
                        )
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


                    // The safe call turns a null callback into a no-op rather than a crash.
                    private fun rewardArrived(callback: PlayInterceptor.RewardCallback?) {
                        callback?.onDramaRewardArrived()
                    }
                })
            }
        )

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, playerFragment.getFragment())
            // The transaction is executed immediately instead of being queued, so the fragment is
            // attached when initView returns. It also proceeds without an exception after the
            // activity's state has been saved.
            commitNowAllowingStateLoss()
        }
    }

    /**
     * No observers are registered, and showLoading and dismissLoading below are empty too.
     */
    override fun createObserver() {

    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    companion object {
        /**
         * Puts the index under the key "index" before starting. Starting from a non-Activity
         * context requires FLAG_ACTIVITY_NEW_TASK, which is not set here.
         */
        fun start(context: Context, index: Int) {
            val intent = Intent(context, ViewPagerPlayerActivity::class.java)
            intent.putExtra("index", index)
            context.startActivity(intent)
        }
    }
}
