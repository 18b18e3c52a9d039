/*
 * Hosts a short-drama detail player from the DP SDK inside a data-bound fragment and gates its
 * episodes behind an unlock dialog. The player widget is created once: at once if DPSdk reports
 * success, otherwise after a successful DPInitEvent arrives over EventBus. Its listener reports
 * playback events and block checks back here. Whether an episode is locked depends on homeBean,
 * which comes from the view model's detail result; until that arrives, isNeedBlock blocks and sets
 * pendingReward so updateGoldInfo can settle the block later. An unlock or a finished countdown
 * credits gold and yb with a coin animation, then requests detail again to refresh the header
 * totals.
 */
package com.brivalio.v.show.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPDramaListener
import com.bytedance.sdk.dp.IDPWidget
import com.garrilix.common.app.AppBuildConfig
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.HomePageBean
import com.garrilix.common.helper.MainTabHelper
import unnamed.ToastUtils2
import com.garrilix.common.manager.AdPreloadManager
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.core.BasePopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentDramaDetailBinding
import com.brivalio.v.show.plays.dialog.DPDramaSelectedDialog
import com.brivalio.v.show.ui.dialog.DramaCircleRedDialog
import com.brivalio.v.show.ui.dialog.DramaUnlockDialog
import com.brivalio.v.show.ui.view.DramaCountdownView
import com.brivalio.v.show.viewmodel.DPDramaDetailViewModel
import com.brivalio.v.utils.VideoShowUtil
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.StatTracker
import unnamed.CoinFlyAnimator
import unnamed.CoinSoundPlayer
import unnamed.CountdownListener
import unnamed.DPInitEvent
import unnamed.LogUtils
import unnamed.Router
import unnamed.DelayedTask
import unnamed.ActivityUtils
import unnamed.HandlerUtil
import unnamed.setLayoutHeight
import unnamed.setOnSingleClickListener

/**
 * Lifecycle callbacks are passed on to the SDK widget's child fragment and to the countdown view,
 * which this fragment does not drive through its own lifecycle.
 */
class DPDramaDetailFragment : BaseDbFragment<DPDramaDetailViewModel, FragmentDramaDetailBinding>() {

    /**
     * Set when isNeedBlock runs before homeBean has loaded; updateGoldInfo clears it and then
     * either releases the held reward callback or shows the unlock dialog.
     */
    private var pendingReward = false

    /**
     * True while the current episode is not in homeBean.ji_shu; while it holds, playback callbacks
     * keep the pause icon shown, and seeking or the selector reopen the unlock dialog.
     */
    private var needUnlock = false

    companion object {
        private val TAG = DPDramaDetailFragment::class.java.simpleName

        /**
         * A null message is turned into the text "null" by toString, so the call never receives
         * null.
         */
        fun log(msg: String?) {
            LogUtils.d(TAG, msg.toString())
        }
    }

    /**
     * The last unlock dialog shown; the countdown checks isShow on it to defer the red dialog, and
     * a resolved pending reward dismisses it.
     */
    private var unlockPopup: BasePopupView? = null

    private var dramaWidget: IDPWidget? = null
    private var scaleAnimation: ScaleAnimation? = null

    /**
     * Guards initDramaOnce so the SDK-ready path and the init-event path cannot both create the
     * widget.
     */
    private var widgetInited = false
    /**
     * Comes from the "key_drama" argument; its id drives detail requests, and page changes
     * overwrite its fields to feed the bottom bar and saveOrUpdateOneDrama.
     */
    private var drama: DPDrama? = null
    private var isPaused = false

    // Set when the countdown ends while the unlock popup is showing; the red dialog opens after unlocking
    private var pendingRedDialog = false

    private var countdownHelper: DramaCountdownView? = null

    /**
     * Captured in showAdIfNeeded; calling onDramaRewardArrived on it is how a blocked episode is
     * released after unlocking.
     */
    private var rewardCallback: IDPDramaListener.Callback? = null
    private var homeBean: HomePageBean? = null

    /**
     * The episode most recently judged by isNeedBlock; it is rechecked when a pending reward
     * resolves and is passed to the selector dialog.
     */
    private var currentEpisode: Int = 1

    // Episode picked in the selector (or passed in), applied on the next block check
    private var playingIndex = -1

    private val dramaListener = object : IDPDramaListener() {
        override fun showAdIfNeeded(
            drama: DPDrama,
            callback: IDPDramaListener.Callback,
            map: Map<String, Any>?
        ) {
            // The callback is stored before the homeBean check, so even with no data loaded yet,
            // updateGoldInfo can release it later through pendingReward.
            rewardCallback = callback
            if (homeBean == null) {
                return
            }
            showUnlockDialog()
        }

        override fun onDPRequestStart(map: Map<String, Any?>?) {
            super.onDPRequestStart(map)
            log("onDPRequestStart:${map?.toString()}")
        }

        override fun onDPRequestSuccess(list: MutableList<MutableMap<String, Any?>>?) {
            super.onDPRequestSuccess(list)
            mDatabind.ivPause.visible()
            list?.forEach {
                Log.d(TAG, "onDPRequestSuccess:$it")
            }
        }

        override fun onDPRequestFail(
            code: Int,
            msg: String?,
            map: Map<String, Any?>?
        ) {
            super.onDPRequestFail(code, msg, map)
            log("onDPRequestFail:${map?.toString()}")
        }

        override fun onDPSeekTo(position: Int, time: Long) {
            super.onDPSeekTo(position, time)
            // Seeking while the episode is locked brings the unlock dialog back.
            if (needUnlock) {
                showUnlockDialog()
            }
            log("onDPSeekTo:")
        }

        override fun onDPVideoOver(map: Map<String, Any>?) {
            super.onDPVideoOver(map)
            log("onDPVideoOver:${map?.toString()}")
        }

        override fun onDPVideoPause(map: Map<String, Any>?) {
            super.onDPVideoPause(map)
            if (needUnlock) {
                mDatabind.ivPause.visible()
            }
            isPaused = true
            countdownHelper?.setState(0)
            log("onDPVideoPause:${map?.toString()}")
        }

        override fun onDPVideoPlay(map: Map<String, Any>?) {
            super.onDPVideoPlay(map)
            // While the episode is locked, a play event only keeps the pause icon shown and
            // returns, so it does not report the episode or start the countdown.
            if (needUnlock) {
                mDatabind.ivPause.visible()
                return
            }
            if (!map.isNullOrEmpty()) {
                // Both values pass through toString, so a missing key is sent as the text "null".
                mViewModel.requestDrama(map["drama_id"].toString(), map["index"].toString())
            }
            mDatabind.ivPause.gone()
            isPaused = false
            countdownHelper?.setState(1)
            log("onDPVideoPlay:${map?.toString()}")
        }

        override fun onDPVideoContinue(map: Map<String, Any>?) {
            super.onDPVideoContinue(map)
            isPaused = false

            countdownHelper?.setState(1)
            if (needUnlock) {
                mDatabind.ivPause.visible()
            } else {
                mDatabind.ivPause.gone()
                log("onDPVideoContinue:${map?.toString()}")
            }
        }

        override fun onDPClose() {
            super.onDPClose()
            log("onDPClose")
        }

        override fun onDPPageChange(index: Int, map: MutableMap<String, Any>?) {
            super.onDPPageChange(index, map)
            log("onDPPageChange:${map?.toString()}")

            // The page-change map updates the held drama in place, so the saved record and the
            // bottom text show the new episode; if drama is null, nothing is copied.
            drama?.apply {
                id(map?.get("drama_id") as Long)
                title(map["title"] as String)
                coverImage(map["cover_image"] as String)
                status(map["status"] as Int)
                current(map["index"] as Int)
            }
            mViewModel.saveOrUpdateOneDrama(drama)
            updateBottomInfo()
        }

        override fun onDPVideoCompletion(map: MutableMap<String, Any>?) {
            super.onDPVideoCompletion(map)
            log("onDPVideoCompletion:${map?.toString()}")
        }

        // A pending playingIndex replaces the SDK's index for one check. For example, if the
        // selector picked 5 while the SDK asks about 4, episode 5 is checked. If ji_shu is
        // {1,2,3}, episode 5 sets needUnlock, shows the pause icon, sets the countdown state to 0
        // and returns true.
        override fun isNeedBlock(drama: DPDrama, index: Int, map: Map<String, Any>?): Boolean {
            var episode = index
            if (playingIndex != -1) {
                episode = playingIndex
            }
            currentEpisode = episode
            // With no detail data yet, the episode is blocked and the decision is deferred to
            // updateGoldInfo.
            if (homeBean == null) {
                pendingReward = true
                return true
            }

            val unlocked = homeBean?.ji_shu ?: emptySet()
            needUnlock = episode !in unlocked
            if (needUnlock) {
                mDatabind.ivPause.visible()
                isPaused = true
                countdownHelper?.setState(0)
            }
            // Reset here so the selector's override applies to just this one check.
            playingIndex = -1
            return needUnlock
        }
    }

    private fun initStatusBar() {
        ActivityUtils.transparentStatusBar(activity)

        // The spacer is given the status bar's height so the content below it is not covered by
        // the transparent bar.
        mDatabind.flStatusBar.setLayoutHeight(
            ActivityUtils.getStatusBarHeight(activity)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {

        // Each detail result refreshes the header and the set of unlocked episodes.
        mViewModel.getDetailResult().observe(this) { bean ->
            updateGoldInfo(bean)
        }
    }

    private fun updateGoldInfo(bean: HomePageBean) {
        if (isFragmentDestroy) return

        homeBean = bean

        mDatabind.includeTopGold.apply {
            // When a unit field is null, the fixed fallback unit text is appended instead.
            goldText.text = "${bean.gold}${bean.gold_dan_wei ?: "元"}"
            ybText.text = "${bean.ybgold.toInt()}${bean.ybgold_dan_wei ?: "个"}"
        }

        // homeBean was just set to bean, so both checks read the same result; a negative zqj_time
        // or zqj_num releases the countdown instead of starting it.
        if (bean.zqj_time >= 0 && (homeBean?.zqj_num ?: 0) >= 0) {
            startCountdownHelper()
        } else {
            countdownHelper?.release()
        }

        // Free episodes count as unlocked
        for (ep in 1..bean.duanju_mianfei_num) {
            // Adds episodes 1 through duanju_mianfei_num to ji_shu. A value of 0 gives an empty
            // range, and a null ji_shu adds nothing. Example: with 3 and ji_shu {5}, the set
            // becomes {5,1,2,3}.
            if (homeBean?.ji_shu?.let { ep !in it } == true) {
                homeBean?.ji_shu?.add(ep)
            }
        }

        // Settles a block deferred by isNeedBlock. For example, if currentEpisode is 2 and ji_shu
        // now contains 2, the reward is released and the popup dismissed; otherwise the unlock
        // dialog opens.
        if (pendingReward) {
            pendingReward = false
            val unlock = homeBean?.ji_shu ?: emptySet()
            needUnlock = currentEpisode !in unlock

            if (!needUnlock) {
                rewardCallback?.onDramaRewardArrived()
                unlockPopup?.dismiss()
            } else {
                showUnlockDialog()
            }
        }
    }

    override fun initData() {
        // The binding receives a fresh EpisodeSelector and the view model, and the first detail
        // request then fills homeBean.
        mDatabind.click = EpisodeSelector()
        mDatabind.viewModel = mViewModel

        requestDramaInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()

        // playingIndex is seeded from the drama's current episode, so the first block check uses
        // it; without a drama it stays -1.
        drama = arguments?.getSerializable("key_drama") as? DPDrama
        playingIndex = drama?.current ?: -1

        if (DPSdk.isInitSuccess()) {
            initDramaOnce()
        } else {
            // takeIf skips registering when already registered; the subscription is removed in
            // onDestroy.
            EventBus.getDefault().takeIf { !it.isRegistered(this) }?.register(this)
        }

        initClickEvents()
    }


    private fun initClickEvents() {
        mDatabind.includeTopGold.ivBack.setOnSingleClickListener {
            mActivity.finish()
        }

        // Both withdraw buttons open the main screen, set the withdraw tab and choose
        // withdrawType: 0 for gold and 1 for yb.
        mDatabind.includeTopGold.stvGoWithdraw.setOnSingleClickListener {
            Router.navigate("/library_mvvm/MainActivity")
            mActivity.finish()

            appViewModel
                .mainTabIndex
                .setValue(MainTabHelper.getWithdrawTabIndex())
            appViewModel
                .withdrawType
                .value = 0
        }

        mDatabind.includeTopGold.stvYbGoWithdraw.setOnSingleClickListener {
            Router.navigate("/library_mvvm/MainActivity")
            mActivity.finish()

            appViewModel.mainTabIndex
                .setValue(MainTabHelper.getWithdrawTabIndex())
            appViewModel.withdrawType.value = 1
        }
    }


    /**
     * Only a successful init creates the widget; a failed event leaves the fragment without a
     * player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDPInitEvent(event: DPInitEvent) {
        if (event.isSuccess()) {
            initDramaOnce()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The widget, the countdown and the EventBus registration are all released together here.
        dramaWidget?.destroy()

        countdownHelper?.release()
        EventBus.getDefault().takeIf { it.isRegistered(this) }?.unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        dramaWidget?.fragment?.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()

        log("onPause")

        // Keep-screen-on and the page statistics are paired with onResume, so they apply only
        // while the fragment is resumed.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        StatTracker.getInstance().onPageEnd(null, "jujibofang_view")

        dramaWidget?.fragment?.onPause()
        countdownHelper?.onPause()
    }

    override fun onResume() {
        super.onResume()

        log("onResume")

        StatTracker.getInstance().onPageStart(null, "jujibofang_view")
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        dramaWidget?.fragment?.onResume()
        countdownHelper?.onResume(mActivity)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        dramaWidget?.fragment?.setUserVisibleHint(isVisibleToUser)
    }

    @SuppressLint("SetTextI18n")
    private fun initDramaWidget() {
        // The bottom info is filled from the argument drama before the widget exists.
        updateBottomInfo()

        // If the factory returns null, dramaWidget stays null and nothing is attached.
        dramaWidget = DPSdk.factory()?.createDramaDetail(
            DPWidgetDramaDetailParams.obtain()
                .drama(drama)
                .bottomOffset(42)
                .scriptTipsTopMargin(5)
                .hideClose(true) { v -> onCloseClick(v) }
                .listener(dramaListener)
                .adListener(null)

        )

        dramaWidget?.let { widget ->
            if (!isAdded) return@let

            childFragmentManager.beginTransaction().run {
                replace(R.id.fl_container, widget.fragment)
                // Committing synchronously puts the SDK views into the hierarchy, so the lookups
                // just below can find them.
                commitNowAllowingStateLoss()
            }

            view?.let {
                // Hides the SDK's own title and close view; if an id is not found, nothing happens
                // for it.
                it.findViewById<TextView>(R.id.ttdp_drama_detail_title)?.gone()
                it.findViewById<ImageView>(R.id.ttdp_drama_detail_close)?.gone()
            }
        }
    }

    private fun onCloseClick(v: View?) {}

    inner class EpisodeSelector {
        private var dialog: DPDramaSelectedDialog? = null

        /**
         * Reopens the unlock dialog only while the current episode is still locked.
         */
        fun resumeIfNeeded() {
            if (needUnlock) {
                showUnlockDialog()
            }
        }

        fun showSelector() {
            // Each call builds a new dialog bound to the current drama, the unlocked set and
            // currentEpisode.
            dialog = DPDramaSelectedDialog().also { dialog ->

                dialog.bindData(
                    drama ?: DPDrama(),
                    homeBean?.ji_shu ?: emptySet(),
                    currentEpisode
                )

                dialog.setListener(object : DPDramaSelectedDialog.EpisodeSelectListener {
                    override fun onEpisodeSelected(index: Int) {
                        this@EpisodeSelector.dialog?.dismissAllowingStateLoss()

                        // Picking the episode already playing while it is locked reopens the
                        // unlock dialog instead of switching.
                        if (drama?.current == index && needUnlock) {
                            showUnlockDialog()
                            return
                        }

                        // Recording playingIndex makes the next isNeedBlock check the picked
                        // episode rather than the SDK's index.
                        playingIndex = index
                        dramaWidget?.setCurrentDramaIndex(index)
                    }
                })
            }

            if (dialog?.isAdded == false) {
                dialog?.show(childFragmentManager, "DPDramaSelectedDialog")
            } else {
                childFragmentManager.beginTransaction().run {
                    show(dialog!!)
                    commitNowAllowingStateLoss()
                }
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun showUnlockDialog() {
        StatTracker.getInstance()
            .onEvent(
                AppBuildConfig.app,
                "shuajuunlockpopup_show"
            )

        unlockPopup = DramaUnlockDialog.show(
            mActivity,
            drama,
            homeBean?.ji_shu ?: mutableSetOf(),
            homeBean?.lock_num ?: 0,
            homeBean?.lock_num_str ?: "",
            homeBean?.ling_qu_red ?: ""
        ) { bean ->
            needUnlock = false
            // Merging into the local set lets later block checks pass without waiting for a new
            // detail request.
            homeBean?.ji_shu?.addAll(bean.jiShu ?: emptySet())
            rewardCallback?.onDramaRewardArrived()

            ToastUtils2.showToast("成功解锁${homeBean?.lock_num}集剧情!")

            mDatabind.includeAddMoney.goldAddText.text =
                "+${bean.gold}"
            mDatabind.includeAddMoney.ybAddText.text =
                "+${bean.yb}"
            showAddMoneyAnim(bean.gold)

            if (pendingRedDialog) {
                pendingRedDialog = false
                showDramaRedDialog()
            }
        }
    }

    private fun showAddMoneyAnim(gold: String?) {
        val binding = mDatabind.includeAddMoney
        binding.addAnimLay.visible()
        binding.addAnimContentLay.visible()

        binding.animRedLay.visible()
        binding.animYbLay.visible()

        var delay = 0L
        // Each round flies one gold and one yb coin, 200 ms apart. For example, a count of 3
        // launches rounds at 0, 200 and 400 ms, leaving delay at 600, so the refresh below runs at
        // 1600 ms; the sound plays at 900 ms.
        val count = with(VideoShowUtil) { (gold?.toInt() ?: 0).getTierForAmount() }
        repeat(count) {
            binding.addAnimLay.postDelayed({
                CoinFlyAnimator.play(
                    binding.animRedIcon,
                    mDatabind.includeTopGold.goldText,
                    mActivity,
                    binding.addAnimLay,
                    1.0f
                )
                CoinFlyAnimator.play(
                    binding.animYbIcon,
                    mDatabind.includeTopGold.ybText,
                    mActivity,
                    binding.addAnimLay,
                    1.0f
                )
            }, delay)

            delay += 200
        }

        HandlerUtil.runOnUiThreadDelayed(object : DelayedTask() {
            override fun run() {
                CoinSoundPlayer.getInstance().play()
            }
        }, (1.0f * 1000 * 0.9).toLong())

        HandlerUtil.runOnUiThreadDelayed(
            object : DelayedTask() {
                override fun run() {
                    // This runs after a delay, so it first checks the fragment is still alive. It
                    // then hides the amounts, requests detail again so the header shows fresh
                    // totals, and pulses both icons.
                    if (isFragmentDestroy) return
                    mDatabind.includeAddMoney.addAnimContentLay.gone()

                    requestDramaInfo()
                    playScaleAnim(mDatabind.includeTopGold.goldIcon)
                    playScaleAnim(mDatabind.includeTopGold.ybIcon)
                }
            },
            (delay + 1.0f * 1000).toLong()
        )
    }

    private fun playScaleAnim(view: View?) {
        if (!isFragmentDestroy && view != null) {
            // A single ScaleAnimation is reused for both icons, growing from 1.0 to 1.1 about the
            // centre over 200 ms.
            if (scaleAnimation == null) {
                scaleAnimation = ScaleAnimation(
                    1.0f, 1.1f, 1.0f, 1.1f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
            }
            scaleAnimation?.apply {
                repeatCount = 0
                duration = 200L
            }
            view.startAnimation(scaleAnimation)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateBottomInfo() {
        mDatabind.includeBottom.apply {
            // scriptName is cleared on every refresh. A status of 0 selects the first label; any
            // other value, including a null drama, selects the second.
            drama?.scriptName = ""
            titleText.text = drama?.title ?: ""
            episodeText.text = "第${drama?.current ?: 0}集" +
                    " | 共${drama?.total ?: 0}集 " +
                    if (drama?.status == 0) "已完结" else "未完结"
        }
    }

    /**
     * Creates the countdown view once. Its onComplete shows the red dialog, or defers it while the
     * unlock popup is showing.
     */
    private fun startCountdownHelper() {
        if (homeBean == null) return

        if (countdownHelper == null) {
            countdownHelper =
                DramaCountdownView(mActivity, object : CountdownListener {
                    override fun onResume() {}
                    override fun onPause() {}

                    override fun onCancel() {}

                    override fun onComplete() {
                        if (unlockPopup?.isShow == true) {
                            pendingRedDialog = true
                            return
                        }
                        showDramaRedDialog()
                    }

                    override fun onProgress(time: Int) {}

                    override fun onStart() {}
                })
        }

        val helper = countdownHelper
        // A view in state -1 gets fresh data from homeBean and starts unless playback is paused;
        // states 3 and 4 resume when not paused; any other state is left alone.
        if (helper?.getState() == -1) {
            helper.setData(homeBean)

            if (!isPaused) {
                helper.setState(1)
            }
        } else if (!isPaused &&
            (helper?.getState() == 3 || helper?.getState() == 4)
        ) {
            helper?.setState(1)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showDramaRedDialog() {
        StatTracker.getInstance()
            .onEvent(
                AppBuildConfig.app,
                "shuajuzqhb_show"
            )

        dramaWidget?.fragment?.onPause()

        AdPreloadManager.preload()

        DramaCircleRedDialog.show(mActivity, { gold, yb ->
            countdownHelper?.setState(-1)

            mDatabind.includeAddMoney.goldAddText.text = "+$gold"
            mDatabind.includeAddMoney.ybAddText.text = "+$yb"

            showAddMoneyAnim(gold)
        }, {
            dramaWidget?.fragment?.onResume()
        })
    }

    private fun initDramaOnce() {
        // A second call after the widget exists returns at once.
        if (widgetInited) return

        initDramaWidget()
        widgetInited = true
    }

    private fun requestDramaInfo() {
        // Without a drama, the request is sent with the id "0".
        mViewModel.requestDramaDetail((drama?.id ?: 0L).toString())
    }
}
