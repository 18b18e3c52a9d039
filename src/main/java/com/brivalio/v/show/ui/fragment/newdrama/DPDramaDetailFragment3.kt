/*
 * Plays a drama's episodes in an embedded player fragment and decides, episode by episode, whether
 * playback must stop until that episode is unlocked. initView reads the drama id and start index
 * from the arguments and registers the countdown listener and EventBus. After that, every
 * user-action LiveData emission fills dramaBean and builds a player through initPlayer, with
 * dramaListener as its PlayInterceptor. dramaListener.isNeedBlock sets currentPosition and
 * needBlock, and Controller, the countdown callback and the dialogs read both of these afterwards.
 * Every unlock path (a remaining count, a rewarded ad or a member payment) ends by calling the
 * stored rewardCallback so the player can carry on.
 */
package com.brivalio.v.show.ui.fragment.newdrama

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import com.garrilix.common.app.AppBuildConfig
import com.garrilix.common.bean.drama.DramaBean
import com.garrilix.common.bean.drama.DramaUserActionBean
import com.garrilix.common.event.VipPaySuccessEvent
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentDramaDetail3Binding
import com.brivalio.v.show.drama.PaySceneId
import com.brivalio.v.show.plays.dialog.DPDramaSelectedDialog3
import com.brivalio.v.show.ui.dialog.MemberSpikeDialog
import com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog
import com.brivalio.v.show.ui.util.FullRewardAdCallback
import com.brivalio.v.show.ui.view.DpRewardDramaView
import com.brivalio.v.show.viewmodel.DPDramaDetailViewModel3
import com.brivalio.v.utils.CountDownCallback
import com.brivalio.v.utils.VideoShowUtil
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdHelper
import unnamed.AppConfigHolder
import unnamed.DramaFragmentProvider
import unnamed.LayoutUtils
import unnamed.LogUtils
import unnamed.PlayInterceptor
import unnamed.PlayerConfig
import unnamed.DensityUtils
import unnamed.StatTracker
import unnamed.ToastUtils2
import unnamed.VideoPlayerConfig
import unnamed.ActivityUtils

/**
 * Opened through start or startForResult, which host it in BaseReplaceFragmentActivity with the id
 * and index keys that initView reads back.
 */
class DPDramaDetailFragment3 : BaseDbFragment<DPDramaDetailViewModel3, FragmentDramaDetail3Binding>() {

    /**
     * Created in initView if absent, then given the id and current index from the arguments. Later
     * it takes compilation_info fields, and each page change updates current. onUserActionChanged
     * dereferences it with !!, so it relies on initView having run first.
     */
    private var dramaBean: DramaBean? = null

    /**
     * Set to the chosen index by the select dialog and reset to -1 by every isNeedBlock call.
     */
    private var blockedIndex: Int = 0
    /**
     * Set by initPlayer, so a new user-action emission replaces it with a freshly created player.
     */
    private var dramaListFragment: DramaFragmentProvider? = null

    /**
     * Kept so that showUnlockDialog can dismiss a visible unlock popup before it opens a new one.
     */
    private var unlockDialog: BasePopupView? = null

    /**
     * Only null-safe calls are made on it, from the play and pause callbacks and the lifecycle
     * methods.
     */
    private var dramaPlayer: DpRewardDramaView? = null
    /**
     * True when is_svip_drama equals 1. It stops VIP time from exempting locked episodes in
     * isNeedBlock.
     */
    private var isSvipDrama = false
    /**
     * Set to false by onVideoPlay and to true by onVideoPause.
     */
    private var isPaused = false

    fun getDramaListFragment(): DramaFragmentProvider? {
        return dramaListFragment
    }


    // 暂存回调（待内购成功后执行）
    private var rewardCallback: PlayInterceptor.RewardCallback? = null

    /**
     * Only one loading popup is tracked; showLoading dismisses the previous one before it replaces
     * it.
     */
    private var loadingPopup: BasePopupView? = null


    /**
     * The popup ignores back presses and outside touches, so only dismissLoading closes it, on
     * either a success or a failure branch.
     */
    override fun showLoading(message: String) {
        dismissLoading()
        val builder = XPopup.Builder(requireContext())
        builder.dismissOnBackPressed(false)
        builder.dismissOnTouchOutside(false)
        val popup = builder.asLoading(message)
        popup.show()
        loadingPopup = popup
    }

    /**
     * The reference is kept after dismiss, so a second call dismisses the same popup again.
     */
    override fun dismissLoading() {
        loadingPopup?.dismiss()
    }


    /**
     * Holds the result of the most recent isNeedBlock. onPlayBlocked and the select dialog's
     * current-episode check only act when it is true.
     */
    private var needBlock = false


    /**
     * Guards showMemberSpikeDialog against stacking a second copy and is dismissed when a VIP
     * payment event arrives.
     */
    private var memberSpikePopup: BasePopupView? = null

    /**
     * Makes requestReportWatch fire only on the first user-action emission, even though the
     * observer runs on every later change.
     */
    private var userInfoLoaded = false

    /**
     * openPayPage dismisses it if it is showing.
     */
    private var selectDialogPopup: BasePopupView? = null

    // 仅调试模式下显示解锁信息
    private val debugEnabled = AppBuildConfig.isDebug()

    /**
     * Starts at 1 and is overwritten with the index of every isNeedBlock call. The unlock dialogs
     * and onBtn1Click use it as the episode to unlock.
     */
    private var currentPosition = 1

    /**
     * Assigned to the binding in initData so that the layout can call these methods.
     */
    inner class Controller {
        private var selectDialog: DPDramaSelectedDialog3? = null

        /**
         * Builds a new selection dialog on each call, taking its locked set from the current
         * ji_shu and the highlighted index from currentPosition.
         */
        fun showSelectDialog() {
            val dialog = DPDramaSelectedDialog3()
            selectDialog = dialog
            // 构建传入数据
            val lockJiShu =
                getMViewModel().getUserActionLiveData().value?.ji_shu?.toSet() ?: emptySet()
            // A missing dramaBean is replaced with an empty DramaBean. The last argument is true
            // when the view model reports no single membership.
            dialog.setData(
                dramaBean ?: DramaBean(),
                lockJiShu,
                currentPosition,
                !getMViewModel().isSingleMember()
            )
            // 设置选中回调
            dialog.setOnSelectListener(object : DPDramaSelectedDialog3.OnSelectListener {
                // The unlock dialog only opens when the chosen index is the drama's current one
                // and the last check blocked it; the player is switched to the index either way.
                override fun onSelect(index: Int) {
                    selectDialog?.dismissAllowingStateLoss()
                    // 选中当前集且需要拦截时弹出解锁弹窗
                    if (index == (dramaBean?.current) && needBlock) {
                        showUnlockDialog(index)
                    }

                    blockedIndex = index
                    dramaListFragment?.switchTo(index)

                }
            })

            // 显示
            if (selectDialog?.isAdded == false) {
                // The dialog is shown through childFragmentManager, so it belongs to this fragment
                // rather than to the host activity.
                selectDialog?.show(childFragmentManager, "DPDramaSelectedDialog")
            } else {
                childFragmentManager.beginTransaction().apply {
                    show(selectDialog!!)
                }.commitNowAllowingStateLoss()
            }
        }

        /**
         * Does nothing unless the last isNeedBlock call returned true; otherwise it reopens the
         * unlock dialog for currentPosition.
         */
        fun onPlayBlocked() {
            if (needBlock) {
                showUnlockDialog(currentPosition)
            }
        }

        /**
         * Chains sendRequest and then requestAdUnlockNumWithCallback. On success it asks the
         * server to unlock currentPosition, refreshes the count and resumes playback through
         * rewardCallback. Unlike showAd, it leaves the local shengyu_lock_num and ji_shu
         * unchanged. Both failure branches show "解锁失败" and dismiss loading.
         */
        fun onBtn1Click() {
            getMViewModel().sendRequest(
                RequestManagerFailKT({
                    getMViewModel().requestAdUnlockNumWithCallback(
                        dramaBean?.id ?: "",
                        RequestManagerFailKT({ _ ->
                            val value = getMViewModel().getUserActionLiveData().value
                            Log.d(TAG, "success() called with: 剩余：value.shengyu_lock_num = ${value?.shengyu_lock_num}")
                            getMViewModel().requestCompilationUnlock(dramaBean?.id ?: "", currentPosition)
                            getMViewModel().requestAdUnlockNum(dramaBean?.id ?: "")
                            // Fires straight after the unlock request is issued, because
                            // requestCompilationUnlock gets no result handler here.
                            rewardCallback?.onDramaRewardArrived()

                            // The full-screen ad with slot 10014 only shows when the view model
                            // allows it after this unlock.
                            if (getMViewModel().isShowInterFullAdOfUnPay()) {
                                showCpAd(10014)
                            }
                        }, {
                            ToastUtils2.showToast("解锁失败")
                            dismissLoading()
                        })
                    )
                }, {
                    ToastUtils2.showToast("解锁失败")
                    dismissLoading()
                })
            )
        }

        /**
         * Closes the whole host activity, not just this fragment.
         */
        fun onCloseClick() {
            requireActivity().finish()
        }
    }

    // 播放回调：判断剧集是否需要拦截解锁
    private val dramaListener = object : PlayInterceptor {
        // An episode is locked when its index is missing from ji_shu. Locked episodes block unless
        // the user is a single member, or it is VIP time and the drama is not svip. Example:
        // ji_shu {0,1,2}, index 3, outside VIP time, no membership gives locked = true and block =
        // true. During VIP time with isSvipDrama false the same call returns false. A missing
        // user-action value gives an empty set, so every episode counts as locked.
        override fun isNeedBlock(
            dramaId: Any?,
            index: Int,
            params: Map<String, Any>?
        ): Boolean {
            currentPosition = index

            val userAction = getMViewModel().getUserActionLiveData().value
            val lockJiShu: Set<Int> = userAction?.ji_shu ?: emptySet()

            val inVipTime = VideoShowUtil.isInVipTime()


            Log.d(TAG, "isNeedBlock() called with: lockJi = $lockJiShu, index = $index tempCurrentIndex=$index")

            // 不在可播放列表中即为锁定
            val islock = lockJiShu.indexOf(index) == -1
            // Only logged; the blocking decision does not use it.
            val isHaveUnlockNum = (userAction?.shengyu_lock_num ?: 0) > 0
            val isMemberShip = getMViewModel().isSingleMember()

            // The middle term reduces to !inVipTime || isSvipDrama.
            val currentNeedBlock = islock && (!inVipTime || inVipTime && isSvipDrama) && !isMemberShip

            // Stored so that later Controller calls reuse this answer without checking again.
            needBlock = currentNeedBlock

            Log.d(
                TAG,
                "isNeedBlock3() called with:currentNeedBlock=$currentNeedBlock," +
                        "isMemberShip =$isMemberShip, isSvipDrama=$isSvipDrama, inVipTime = $inVipTime, " +
                        "islock = $islock, isHaveUnlockNum = $isHaveUnlockNum"
            )

            blockedIndex = -1

            return currentNeedBlock

        }

        // Stores the callback first so that every unlock path can resume the player later, then
        // returns silently while no user-action data has arrived yet. With a positive
        // shengyu_lock_num it spends one unlock on the server. With none it shows either the spike
        // dialog or the unlock dialog, as VideoShowUtil decides.
        override fun showAdIfNeeded(
            dramaId: Any?,
            index: Int,
            callback: PlayInterceptor.RewardCallback?,
            params: Map<String, Any>?
        ) {
            rewardCallback = callback
            val value = getMViewModel().getUserActionLiveData().value ?: return
            if ((value.shengyu_lock_num) > 0) {
                showLoading("正在解锁...")
                getMViewModel().requestCompilationUnlock(
                    dramaBean?.id ?: "",
                    index,
                    RequestManagerFailKT({
                        dismissLoading()
                        // Mirrors the server locally. For example, 3 becomes 2, and the index
                        // joins ji_shu so that the next isNeedBlock for it returns false.
                        value.shengyu_lock_num = (value.shengyu_lock_num - 1)
                        //解锁成功
                        value.ji_shu?.add(index)
                        callback?.onDramaRewardArrived()
                        updateUnlockHint()
                    }, {
                        dismissLoading()
                        ToastUtils2.showToast("解锁失败")
                    })
                )
            } else {
                if (VideoShowUtil.shouldShowDramaUnlockMiaosha()) {
                    showMemberSpikeDialog()
                } else {
                    showUnlockDialog(index)
                }
            }
        }

        // Saves the new position into dramaBean and persists it, so that start index follows on
        // the next player creation. The interstitial check runs before resetShowCount.
        override fun onPageChange(
            position: Int,
            params: Map<String, Any>?
        ) {
            Log.d(TAG, "onDPPageChange() called with: position = $position, params = $params")
            super.onPageChange(position, params)
            dramaBean?.current = position
            getMViewModel().saveOrUpdateOneDrama(dramaBean)
            updateEpisodeText()
            if (getMViewModel().isShowInterFullAd()) {
                showCpAd(10013)
            }
            getMViewModel().resetShowCount()
        }

        // A missing dramaId or position key turns into the string "null", because the value is
        // converted with toString.
        override fun onVideoPlay(params: Map<String, Any>?) {
            super.onVideoPlay(params)
            Log.d(TAG, "onDPVideoPlay() called with: map = $params")

            if (!params.isNullOrEmpty()) {
                val dramaId = params["dramaId"].toString()
                val position = params["position"].toString()
                getMViewModel().requestDrama(dramaId, position)
            }

            isPaused = false
            dramaPlayer?.setDpStatus(1)
            log("onDPVideoPlay:$params")
        }

        override fun onVideoPause(params: Map<String, Any>?) {
            Log.d(TAG, "onDPVideoPause() called with: map = $params")
            super.onVideoPause(params)
            isPaused = true
            dramaPlayer?.setDpStatus(0)
            log("onDPVideoPause:$params")
        }

        // Switches the state view to content once the player reports its list loaded.
        override fun onDataLoaded(params: List<Map<String, Any>>?) {
            super.onDataLoaded(params)
            val dataState = getMDatabind().state
            dataState.showContent()
        }

        // A load error from the player switches the state view to its error page.
        override fun onLoadError(code: Int, msg: String?, params: Map<String, Any>?) {
            super.onLoadError(code, msg, params)
            val dataState = getMDatabind().state
            dataState.showError()
        }

        // Always moves to currentDramaIndex + 1; for example, episode 4 finishing switches to 5.
        // Without a player the index falls back to 0 but the call is skipped.
        override fun onVideoCompletion(params: Map<String, Any>?) {
            super.onVideoCompletion(params)
            val index = params?.get("position") as? Int
            val count = params?.get("total") as? Int
            Log.d(TAG, "onDPVideoCompletion() called with: params = $params")
            //自动切到下一集
            val lastDramaIndex = dramaListFragment?.currentDramaIndex ?: 0
            dramaListFragment?.switchTo(lastDramaIndex + 1, true)
        }

    }

    /**
     * Returns early while a spike popup is still visible. The width is 90% of the screen, so 1080
     * px gives 972 px. Actions 0 and 1 open the unlock dialog for currentPosition, and action 2
     * dismisses the popup and opens the pay page with scene TYPE4.
     */
    private fun showMemberSpikeDialog() {
        if (memberSpikePopup?.isShow() == true) {
            return
        }

        val builder = XPopup.Builder(requireContext())
        builder.dismissOnBackPressed(false)
        builder.dismissOnTouchOutside(false)
        builder.maxWidth((DensityUtils.getScreenWidth(context) * 0.9f).toInt())

        val memberDiscountRatio =
            getMViewModel().getUserActionLiveData().value?.member_discount_ratio ?: ""
        val miaoShaPrice = getMViewModel().getUserActionLiveData().value?.miao_sha_price ?: ""
        val popup =
            MemberSpikeDialog(requireContext(), memberDiscountRatio, miaoShaPrice) { dialog, action ->
                when (action) {
                    0 -> showUnlockDialog(currentPosition)
                    1 -> showUnlockDialog(currentPosition)
                    2 -> {
                        dialog.dismiss()
                        openPayPage(PaySceneId.TYPE4.sceneId)
                    }
                }
            }
        builder.asCustom(popup)
        popup.show()
        memberSpikePopup = popup
    }

    /**
     * Launch helpers and a shared logger keyed by the class's simple name.
     */
    companion object {

        private val TAG = DPDramaDetailFragment3::class.java.simpleName
        fun log(log: String?) {
            LogUtils.log(TAG, log.toString())
        }

        /**
         * Passes the drama id and the zero-based episode index under the keys that initView reads.
         */
        fun start(activity: Activity, dramaId: String, current: Int) {
            val dramaFragment = DPDramaDetailFragment3()
            BaseReplaceFragmentActivity.startFragment<DPDramaDetailFragment3>(dramaFragment, activity, bundleOf(
                Pair("key_drama_id", dramaId), Pair("key_drama_current", current)))
        }

        /**
         * Same as start, but the result comes back through the given launcher.
         */
        fun startForResult(
            activity: Activity,
            dramaId: String,
            current: Int,
            launcher: ActivityResultLauncher<Intent>
        ) {
            val dramaFragment = DPDramaDetailFragment3()
            BaseReplaceFragmentActivity.startFragmentForResult<DPDramaDetailFragment3>(dramaFragment, activity, bundleOf(
                Pair("key_drama_id", dramaId), Pair("key_drama_current", current)), launcher)
        }
    }

    /**
     * Registered with VideoShowUtil in initView and removed in onDestroy.
     */
    private val countDownTimer = object : CountDownCallback {
        // When the countdown ends it checks the player's current episode again. That call also
        // overwrites currentPosition and needBlock. If the episode is blocked, the current video
        // is released and the unlock dialog opens for it.
        override fun onFinish() {
            super.onFinish()
            if (dramaListener.isNeedBlock(
                    null,
                    dramaListFragment?.currentDramaIndex ?: 0,
                    null
                )
            ) {
                // 停止当前视频
                dramaListFragment?.releaseCurrent()

                showUnlockDialog(dramaListFragment?.currentDramaIndex ?: 0)
            }
        }

        // Forwards the reward to whatever interceptor callback showAdIfNeeded last stored.
        override fun onRewardArrived() {
            rewardCallback?.onDramaRewardArrived()
        }

    }

    /**
     * Shows an ad for the given slot; only an error gives visible feedback, as a toast.
     */
    private fun showCpAd(slotType: Int) {
        AdHelper.showCpAd(
            requireActivity(),
            slotType,
            success = {},
            complete = {},
            error = { ToastUtils2.showToast("加载失败") })
    }


    /**
     * current is zero-based, so current 4 with 60 episodes shows "第5集 | 共60集" in the bottom bar
     * and "第5集" in the top title.
     */
    @SuppressLint("SetTextI18n")
    private fun updateEpisodeText() {
        getMDatabind().bottom.apply {
            tvTitle.text = dramaBean?.title ?: ""
            tvEpisode.text = "第${(dramaBean?.current ?: 0) + 1}集 | 共${dramaBean?.totalOfEpisodes ?: 0}集 "
        }

        getMDatabind().tvTitle.text = "第${(dramaBean?.current ?: 0) + 1}集"
    }

    /**
     * A missing id is sent as "0".
     */
    private fun loadDramaData() {
        getMViewModel().requestCompilationsInfo2((dramaBean?.id ?: 0).toString())
    }

    /**
     * Makes the status bar transparent and pushes flStatusBar down by the status bar height so
     * content does not sit beneath it.
     */
    private fun initStatusBar() {
        ActivityUtils.transparentStatusBar(activity)
        LayoutUtils.setTopMargin(
            getMDatabind().flStatusBar,
            ActivityUtils.getStatusBarHeight(activity)
        )
    }

    /**
     * Visibility follows the view model's current answer, so it is called again after ad views,
     * unlocks and dialog closes.
     */
    private fun updateMkggVisibility() {
        if (getMViewModel().isShowMkggFloatView()) {
            getMDatabind().mkgg.visible()
        } else {
            getMDatabind().mkgg.gone()
        }
    }

    /**
     * 显示解锁集数对话框
     */
    @SuppressLint("SetTextI18n")
    private fun showUnlockDialog(position: Int) {
        // Without user-action data the dialog falls back to an ad unlock count of 2, view type 1
        // and an empty price.
        StatTracker.instance().trackEvent(AppBuildConfig.appContext, "shuajuunlockpopup_show")
        val value = getMViewModel().getUserActionLiveData().value
        val vipMinPrice = value?.vip_min_price ?: ""
        val adUnlockNum = value?.ad_unlock_num ?: 2
        val title = dramaBean?.title ?: ""
        val coverImgUrl = dramaBean?.coverImgUrl ?: ""
        val viewType = value?.unlock_dialog_view_type ?: 1
        val id = dramaBean?.id ?: ""
        val unlockData = NewDramaUnlockDialog.UnlockParams(id, vipMinPrice, adUnlockNum, title, coverImgUrl, position, viewType)
        // Any unlock dialog already showing is dismissed, so only one stays on screen.
        if (unlockDialog?.isShow() == true) {
            unlockDialog?.dismiss()
        }
        val builder = XPopup.Builder(getMActivity())
        // Limits the width to 90% of the screen, like the spike dialog.
        builder.maxWidth((DensityUtils.getScreenWidth(getMActivity()) * 0.9f).toInt())
        // Each action first dismisses this dialog and then closes it, watches an ad, or opens the
        // pay page with scene TYPE6.
        val popup = NewDramaUnlockDialog(requireActivity(), unlockData) { action ->
            this.dismiss()
            when (action) {
                // 关闭弹窗
                -1 -> {
                    // The dismiss callback is passed only when the view model allows it, but the mkgg
                    // dialog is shown on close either way.
                    getMDatabind().mkgg.showMkggDialog(
                        if (getMViewModel().shouldShowMkggOnUnlockClose()) {
                            { updateMkggVisibility() }
                        } else null
                    )
                }
                // 看广告解锁
                1 -> showAd(position)
                // 开通会员
                2 -> openPayPage(PaySceneId.TYPE6.sceneId)
            }
        }
        builder.asCustom(popup)
        popup.show()
        unlockDialog = popup
    }

    /**
     * After a rewarded ad completes, it bumps the daily dialog counter and the play count, then
     * chains sendRequest, requestAdUnlockNumWithCallback and requestCompilationUnlock for the
     * given position. Each failure shows "解锁失败" and dismisses loading; skipping the ad does
     * nothing extra.
     */
    private fun showAd(position: Int) {
        AdHelper.showRewardAd(requireActivity(), "短剧解锁广告", object : FullRewardAdCallback() {
            override fun skip(adType: Int) {
                super.skip(adType)
            }

            override fun fail(code: Int) {
                super.fail(code)
                ToastUtils2.showToast("解锁失败")
            }

            override fun success(code: Int, msg: String?) {
                super.success(code, msg)
                showLoading("正在解锁...")
                getMViewModel().resetAdState()
                VideoShowUtil.incrementDailyCount("_NUM_UNLOCK_DRAMA_DIALOG")
                getMViewModel().sendRequest(
                    RequestManagerFailKT({
                        VideoShowUtil.incrementPlayCount()
                        updateMkggVisibility()
                        getMViewModel().requestAdUnlockNumWithCallback(
                            dramaBean?.id ?: "",
                            RequestManagerFailKT({ unlockNumBean ->
                                val value = getMViewModel().getUserActionLiveData().value
                                if (value != null) {
                                    // Grants locally. For example, 0 remaining plus an
                                    // ad_unlock_num of 3 gives 3, and the unlock below then spends
                                    // one, leaving 2.
                                    value.shengyu_lock_num =
                                        value.shengyu_lock_num + (unlockNumBean?.ad_unlock_num ?: 0)
                                }
                                updateUnlockHint(unlockNumBean?.ad_unlock_num ?: 0)
                                getMViewModel().requestCompilationUnlock(
                                    dramaBean?.id ?: "",
                                    position,
                                    RequestManagerFailKT({
                                        dismissLoading()
                                        Log.d(TAG, "success() called with: 剩余：value.shengyu_lock_num = ${value?.shengyu_lock_num}")
                                        if (value != null) {
                                            // Spends the granted unlock and marks the position
                                            // playable, so isNeedBlock stops blocking it.
                                            value.shengyu_lock_num = value.shengyu_lock_num - 1
                                            value.ji_shu.add(position)
                                        }
                                        updateUnlockHint(unlockNumBean?.ad_unlock_num ?: 0)
                                        rewardCallback?.onDramaRewardArrived()
                                        if (getMViewModel().isShowInterFullAdOfUnPay()) {
                                            showCpAd(10014)
                                        }
                                    }, {
                                        ToastUtils2.showToast("解锁失败")
                                        dismissLoading()
                                    })
                                )
                                // Issued right after the unlock request, without waiting for it to
                                // finish.
                                getMViewModel().requestAdUnlockNum(dramaBean?.id ?: "")
                            }, {
                                ToastUtils2.showToast("解锁失败")
                                dismissLoading()
                            })
                        )
                    }, {
                        ToastUtils2.showToast("解锁失败")
                        dismissLoading()
                    })
                )
            }
        })
    }


    /**
     * The refresh handler asks for the saved history index first when current is 0, so an
     * unspecified start resumes where the user left off. Any other index loads directly.
     */
    override fun initData() {
        getMDatabind().controller = Controller()
        getMDatabind().viewModel = getMViewModel()
        getMDatabind().state.onRefresh {
            if (dramaBean?.current == 0) {
                getMViewModel().getHistoryDrama(dramaBean?.id.orEmpty()) { index ->
                    dramaBean?.current = index
                    loadDramaData()
                }
            } else {
                loadDramaData()
            }
        }
        // The state view starts in loading; loadDramaData is issued only from the refresh handler
        // above.
        getMDatabind().state.showLoading()

    }

    /**
     * User-action data drives the whole page. Any value from the compilations LiveData only
     * switches the state view to error.
     */
    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        getMViewModel().getUserActionLiveData().observe(this) { data ->
            onUserActionChanged(data)
        }
        getMViewModel().getCompilationsLiveData().observe(this) { data ->
            onStateRefresh(data)
        }

    }

    /**
     * Ignored once the fragment is destroyed. The first duanju_mianfei_num indices are added to
     * ji_shu when missing; for example, free 3 with ji_shu {5} gives {5,0,1,2}. Compilation info
     * is copied into dramaBean before the player is rebuilt, so the episode text and config use
     * it.
     */
    private fun onUserActionChanged(data: DramaUserActionBean?) {
        if (isFragmentDestroy()) return
        if (!userInfoLoaded) {
            userInfoLoaded = true
            getMViewModel().requestReportWatch(dramaBean?.id ?: "")
        }
        isSvipDrama = (data?.is_svip_drama ?: 0) == 1

        // 更新锁定集数
        var free_num = (data?.duanju_mianfei_num ?: 0)
        if (free_num > 0) {
            for (index in 0..<free_num) {
                val indexOf = data?.ji_shu?.indexOf(index)
                if (indexOf == -1 && data != null) {
                    data.ji_shu?.add(index)
                }
            }
        }

        data?.compilation_info?.let {
            dramaBean!!.title = it.title
            dramaBean!!.classifyId = it.classifyId
            dramaBean!!.compositeRating = it.compositeRating
            dramaBean!!.coverImgUrl = it.coverImgUrl
            dramaBean!!.introduce = it.introduce
            dramaBean!!.totalOfEpisodes = it.totalOfEpisodes
        }

        updateMkggVisibility()
        getMDatabind().mkgg.setDrama(dramaBean?.id ?: "", dramaBean?.title ?: "")
        getMDatabind().mkgg.setPriceInfo(
            data?.vip_min_price ?: "",
            data?.miao_sha_price ?: "",
            data?.member_discount_ratio,
        )

        // Runs on every emission, so each change creates a new player and replaces the one in
        // fl_container.
        initPlayerWrapper()

        updateUnlockHint()
    }

    /**
     * Keeps an existing dramaBean but always overwrites its id and current from the arguments; a
     * missing index gives 0.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        val id = arguments?.getString("key_drama_id").orEmpty()
        val current = arguments?.getInt("key_drama_current", 0) ?: 0
        if (dramaBean == null) {
            dramaBean = DramaBean()
        }
        dramaBean!!.id = id
        dramaBean!!.current = current

        // Both registrations are undone in onDestroy.
        VideoShowUtil.addListener(countDownTimer)
        // 注册 EventBus
        EventBus.getDefault().register(this)
    }

    /**
     * 初始化播放器Wrapper
     */
    private fun initPlayerWrapper() {
        // Delegates to initPlayer.
        initPlayer()
    }

    /**
     * 创建播放器并加入容器
     */
    @SuppressLint("SetTextI18n")
    private fun initPlayer() {
        updateEpisodeText()

        //创建一个新的PlayerConfig
        val config = PlayerConfig().apply {
            // Starts at the saved zero-based index. Passing dramaListener means every block and ad
            // decision above comes from this player.
            startIndex = dramaBean?.current ?: 0
            dramaId = dramaBean?.id ?: ""
            playListener = dramaListener
        }


        // A null result leaves the container untouched.
        dramaListFragment = VideoPlayerConfig.createPlayer(config)

        dramaListFragment?.let {
            // childFragmentManager can only be used while the fragment is attached, so a detached
            // fragment skips the replace.
            if (!isAdded) return
            childFragmentManager.beginTransaction().apply {
                replace(R.id.fl_container, it.fragment)
            }.commitNowAllowingStateLoss()
        }
    }

    /**
     * Only runs in debug builds. It lists the remaining unlocks, per-ad grants, play and daily
     * counters, and the short-play config thresholds. The default of -1 leaves out the
     * server-returned line; any value of 0 or more adds it.
     */
    fun updateUnlockHint(unlockNum: Int = -1) {
        if (!debugEnabled) return
        val hintText = StringBuffer()
        hintText.append("剩余解锁次数：")
        hintText.append(getMViewModel().getUserActionLiveData().value?.shengyu_lock_num ?: 0)
        hintText.append("\n")
        hintText.append("一个广告可解锁：${getMViewModel().getUserActionLiveData().value?.ad_unlock_num}集剧集")
        hintText.append("\n")
        hintText.append("看广告次数：${VideoShowUtil.getPlayCount()}，需看${AppConfigHolder.instance.getShort_play_config().ad_unlock_time}次展示免看广告\n")
        hintText.append("当前剧集解锁弹窗次数 ${VideoShowUtil.getDailyCount("_NUM_UNLOCK_DRAMA_DIALOG")}\n")
        hintText.append("会员秒杀弹窗次数：${VideoShowUtil.getDailyCount("_NUM_MEMBER_MIAOSHA_DIALOG_SHOW")}\n")
        hintText.append("剧集解锁显示秒杀弹窗次数：${AppConfigHolder.instance.getShort_play_config().show_miaosha_unlock_drama_num}\n")
        hintText.append("秒杀弹窗次数显示间隔：${AppConfigHolder.instance.getShort_play_config().show_miaosha_interval}\n")
        hintText.append("秒杀弹窗最多弹出次数：${AppConfigHolder.instance.getShort_play_config().show_miaosha_day_max_num}\n")
        if (unlockNum >= 0) {
            hintText.append("接口返回的可解锁剧集次数：" + unlockNum)
        }
        getMDatabind().tvDebug.text = hintText.toString()
    }


    /**
     * Always shows the error state; the received string is not read.
     */
    private fun onStateRefresh(it: String) {
        val dataState = getMDatabind().state
        dataState.showError()
    }


    /**
     * Closes the selection popup if it is open, then opens the VIP web page tagged with the scene,
     * drama id and title.
     */
    private fun openPayPage(scene: Int) {
        selectDialogPopup?.let {
            if (it.isShow()) {
                it.dismiss()
            }
        }
        VideoShowUtil.openVipWebView(
            context = requireContext(), actionType = VideoShowUtil.getDialogActionType(), position = scene,
            dramaId = dramaBean?.id ?: "", dramaName = dramaBean?.title ?: ""
        )
    }


    /**
     * Keeps the screen on while the page is visible; onPause clears the flag and also ends the
     * page tracking started here.
     */
    override fun onResume() {
        super.onResume()
        log("onResume")
        StatTracker.instance().trackPageStart(null, "jujibofang_view")

        requireActivity().window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        dramaPlayer?.attachActivity(getMActivity())
    }

    override fun onPause() {
        super.onPause()
        log("onPause")
        requireActivity().window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        StatTracker.instance().trackPageEnd(null, "jujibofang_view")

        dramaPlayer?.hideView()
    }

    /**
     * Removing the countdown listener stops VideoShowUtil from calling back into a destroyed
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        VideoShowUtil.removeListener(countDownTimer)

        dramaPlayer?.onDestroy()
        // 注销 EventBus
        EventBus.getDefault().unregister(this)
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault()
            .unregister(
                this
            )
    }

    /**
     * Accepted when memberType is a member level. Otherwise it is accepted only for memberType 3
     * from this same drama, so memberType 3 from another drama id is ignored. On acceptance it
     * stores memberType on the cached user-action data, closes the mkgg, spike and reward dialogs,
     * and resumes playback through rewardCallback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipPaySuccessEvent(event: VipPaySuccessEvent) {
        val from = event.dramaId
        val memberType = event.memberType
        if (!VideoShowUtil.isMemberLevel(memberType)) {
            if (memberType != 3) {
                return
            }
            if (from != (dramaBean?.id ?: "")) {
                return
            }
        }
        getMViewModel().getUserActionLiveData().value?.is_single_member = memberType
        getMDatabind().mkgg.dismissMkggDialog()
        getMDatabind().mkgg.dismissMemberSpikeDialog()
        getMDatabind().mkgg.dismissRewardDialog()

        rewardCallback?.onDramaRewardArrived()
        memberSpikePopup?.dismiss()

        return
    }

}
