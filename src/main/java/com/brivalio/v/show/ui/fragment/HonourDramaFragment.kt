/*
 * Shows a single-column list of HonourDramaModel.Result.Data items with a VIP banner, and drives a
 * reward-ad unlock flow. A logged-in user who taps an item's llLock view shows a reward ad, but
 * only if the item is not yet unlocking and no countdown is running. A TASK_DONE RewardEvent then
 * starts a 60-second countdown, sets pendingUnlock and calls the view model's onTaskDone. The next
 * list result consumes pendingUnlock and flags every item isStartUnlockTime, and unlockEvent
 * clears those flags again. onResume reloads the list once enough time has passed since the last
 * pause, using the remaining countdown as the wait.
 */
package com.brivalio.v.show.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.app.appEvents
import com.garrilix.common.bean.HonourDramaModel
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.event.RewardEventType
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecycler
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.HonourDramaTypeAdapter
import com.brivalio.v.show.databinding.FragmentHonourDramaBinding
import com.brivalio.v.show.drama.PaySceneId
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3
import com.brivalio.v.show.ui.view.VipActiveChannelView
import com.brivalio.v.show.viewmodel.HonourDramaViewModel
import com.brivalio.v.utils.VideoShowUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityUtils
import unnamed.AppConfigHolder
import unnamed.LayoutUtils
import unnamed.LoginChecker
import unnamed.RewardAdCallbackAdapter
import unnamed.RewardDispatcher

class HonourDramaFragment : BaseDbFragment<HonourDramaViewModel, FragmentHonourDramaBinding>() {

    // 任务完成后置位；下次列表数据返回时将全部条目标记为开始解锁计时
    private var pendingUnlock: Boolean = false
    /**
     * Created on first use in showRewardAd and dropped in onDetach, so a reattached fragment
     * fetches a new instance.
     */
    private var adPresenter: BestInterFullRewardAdPresenter? = null
    /**
     * Base time for onResume's reload check. It is set in initData, in onPause and after each
     * reload from onResume.
     */
    private var lastPauseTime: Long = 0
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    // VIP Banner 关闭标记（关闭后不再显示）
    private var vipBannerClosed = false

    /**
     * Supplies the launcher that the payEvent observer hands to
     * DPDramaDetailFragment3.startForResult. Its result callback does nothing with the result.
     */
    private fun registerActivityResult() {
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
        }
    }

    private fun showRewardAd(rewardVideoParam: RewardVideoParam) {
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.getInstance(mActivity)
        }

        // A new dispatcher is built per ad. It carries the param's type and task info, and its
        // moduleName and callback adapter are passed to the presenter.
        val dispatcher = RewardDispatcher(mActivity, rewardVideoParam.type)
        dispatcher.setTaskInfo(
            rewardVideoParam.position,
            rewardVideoParam.taskId,
            rewardVideoParam.did
        )
        dispatcher.setDialog(null)

        adPresenter?.showAd(
            mActivity,
            dispatcher.moduleName,
            RewardAdCallbackAdapter(dispatcher)
        )
    }

    private val honourDramaAdapter: HonourDramaTypeAdapter by lazy { HonourDramaTypeAdapter() }
    /**
     * A value of 60 means idle. While startCountDown runs, the value sits in 1..59, and both the
     * lock-tap guard and onResume test for that range.
     */
    private var countDownSeconds = 60

    /**
     * Each call launches one coroutine in lifecycleScope that waits, decrements and relaunches
     * itself with a one-second delay. Starting from 60, the value reads 59 after 1 s and 1 after
     * 59 s. It reaches 0 after 60 s and resets to 60, which ends the countdown.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun startCountDown(delayMillis: Long) {
        lifecycleScope.launch {
            delay(delayMillis)
            countDownSeconds--
            if (countDownSeconds > 0) {
                startCountDown(1000)
            } else {
                countDownSeconds = 60
            }
        }
    }

    inner class PayClickHandler {
        fun onPayClick() {
            VideoShowUtil.openVipWebView(requireContext(), VideoShowUtil.getDialogActionType(), PaySceneId.TYPE7.sceneId)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerView() {
        mDatabind.rvDramaType.setupRecycler(
            GridLayoutManager(context, 1), honourDramaAdapter, false
        )
        (mDatabind.rvDramaType.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // 条目点击不做处理
        honourDramaAdapter.setOnItemClickListener { _, _, _ ->
        }
        // Only llLock taps act. Taps by logged-out users do nothing, and so do taps on items
        // already flagged isStartUnlockTime.
        honourDramaAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.llLock) {
                if (!LoginChecker.isLoggedIn()) {
                    // 未登录时不处理
                } else {
                    // The cast assumes every adapter entry is a HonourDramaModel.Result.Data. The
                    // same assumption holds in both loops in createObserver.
                    val item = honourDramaAdapter.data[position] as HonourDramaModel.Result.Data
                    if (!item.isStartUnlockTime) {
                        // Blocks new ads while a countdown from a finished task is still running.
                        if (countDownSeconds in 1..59) {
                            return@setOnItemChildClickListener
                        } else {
                            val rewardVideoParam = RewardVideoParam()
                            rewardVideoParam.position = RewardEventType.TASK_DONE
                            rewardVideoParam.type = 5000
                            showRewardAd(rewardVideoParam)
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()
        // Every list result replaces the adapter data and re-checks the banner before the
        // pending-unlock marking below.
        mViewModel.dramaResultLiveData().observe(viewLifecycleOwner) {
            honourDramaAdapter.setList(it.dataList)
            updateVipView()
            // The flag is cleared first, so only the first list result after a finished task marks
            // the items.
            if (pendingUnlock) {
                pendingUnlock = false
                // 将全部条目标记为开始解锁计时，然后刷新所有 item
                for (i in 0 until honourDramaAdapter.data.size) {
                    val d = honourDramaAdapter.data[i] as HonourDramaModel.Result.Data
                    d.isStartUnlockTime = true
                }
                honourDramaAdapter.notifyDataSetChanged()
            }
        }

        // The `!!` relies on registerActivityResult having run in initData before any payEvent
        // arrives.
        appEvents().payEvent().observeInFragment(this) {
            DPDramaDetailFragment3.startForResult(
                mActivity,
                it,
                0,
                activityResultLauncher!!
            )
        }

        // Resets every item to the not-unlocking state, so their lock views can start a new ad.
        appEvents().unlockEvent().observeInFragment(this) {
            for (i in 0 until honourDramaAdapter.data.size) {
                val d = honourDramaAdapter.data[i] as HonourDramaModel.Result.Data
                d.isStartUnlockTime = false
            }
            honourDramaAdapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        lastPauseTime = System.currentTimeMillis()
        mViewModel.loadDramaList()
        // The guard matters because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Called from initData, the launcher exists before any payEvent can hand it to startForResult.
        // Until then the value is null.
        registerActivityResult()

        // 设置VIP Banner关闭监听
        mDatabind.vipActiveChannelView.onCloseListener = object : VipActiveChannelView.OnCloseListener {
            override fun onClose() {
                vipBannerClosed = true
                mDatabind.vipActiveChannelView.gone()
            }
        }

        // 设置VIP Banner点击监听
        mDatabind.vipActiveChannelView.onVipActiveListener = object : VipActiveChannelView.OnVipActiveListener {
            override fun onNormalVipClick() {
                // Routes the banner's VIP tap through the PayClickHandler bound to the layout in
                // initView.
                mDatabind.click?.onPayClick()
            }

            override fun onCountdownEnd() {
                // A finished banner countdown re-runs the show or hide decision, since
                // shouldShowVip may change.
                updateVipView()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.click = PayClickHandler()
        // VIP Banner生命周期绑定
        mDatabind.vipActiveChannelView.bindLifecycle(this)
        ActivityUtils.transparentStatusBar(mActivity)
        ActivityUtils.setLightStatusBar(mActivity)
        LayoutUtils.setStatusBarPadding(mDatabind.flTranslucent, ActivityUtils.getStatusBarHeight(mActivity))
        setupRecyclerView()
    }

    /**
     * The EventBus registration from initData is undone here. Until detach, onTaskDoneEvent can
     * still run, which is why it checks isDetached.
     */
    override fun onDetach() {
        super.onDetach()
        adPresenter = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onPause() {
        super.onPause()
        lastPauseTime = System.currentTimeMillis()
    }

    // ====== VIP Banner相关 ======

    fun updateVipView() {
        // vipBannerClosed is set only by the close listener and never reset. Once closed, the
        // banner stays hidden for this fragment instance.
        val shouldShow = !vipBannerClosed && mViewModel.shouldShowVip()
        if (shouldShow) {
            mDatabind.vipActiveChannelView?.visible()
            // View type 1 is used when miaosha is enabled and shown, and type 0 otherwise.
            if (VideoShowUtil.isMiaoshaEnabledAndShown()) {
                mDatabind.vipActiveChannelView?.setViewType(1)
            } else {
                mDatabind.vipActiveChannelView?.setViewType(0)
            }
            // 刷新样式
            mDatabind.vipActiveChannelView.refreshStyle(false)
            val originPrice = AppConfigHolder.config.getShort_play_config().getVip_min_price()
            val cutPrice = AppConfigHolder.config.getShort_play_config().getMiao_sha_price()
            val isOffPrice = VideoShowUtil.isMiaoshaEnabledAndShown()
            val memberDiscountRatio = AppConfigHolder.config.getShort_play_config().getMember_discount_ratio()
        } else {
            mDatabind.vipActiveChannelView?.gone()
        }
    }

    override fun onResume() {
        super.onResume()
        // 更新VIP视图显示状态
        updateVipView()
        // While an unlock is pending, the reload is skipped, so the marking waits for the list
        // result that follows the task.
        if (pendingUnlock) return
        // 计算自上次记录时间到现在的间隔，如果不小于阈值则刷新一次
        val threshold = if (countDownSeconds in 1..59) {
            countDownSeconds.toLong() * 1000L
        } else 5000L
        val interval = System.currentTimeMillis() - lastPauseTime
        if (interval >= threshold) {
            lastPauseTime = System.currentTimeMillis()
            mViewModel.loadDramaList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskDoneEvent(event: RewardEvent?) {
        // Events arriving while detached or carrying no payload are ignored. Non-TASK_DONE types
        // fall through with no effect.
        if (isDetached || event == null) return

        if (event.type == RewardEventType.TASK_DONE) {
            // The countdown starts before pendingUnlock is set. From this point, lock taps are
            // blocked and onResume stops reloading until a list result clears the flag.
            startCountDown(1000)
            pendingUnlock = true
            mViewModel.onTaskDone()

            // 广告观看完成后处理插屏广告
            val activity = context
            // The interstitial check runs only when the fragment's context is an Activity.
            if (activity is Activity) {
                VideoShowUtil.checkShowInterFullAdByAdNum(activity)
            }
        }
    }

}
