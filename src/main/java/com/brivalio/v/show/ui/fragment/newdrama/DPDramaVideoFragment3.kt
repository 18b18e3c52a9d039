/*
 * Drama home page that shows category tabs over a pager, a recommendation banner, a last-watch bar
 * and a watch history, and runs a chain of startup popups. requestGoHomeFlow is the centre of that
 * chain: each call runs at most one pending stage, marks it done with a flag and returns, and the
 * dialog, observer, ad or EventBus callback that ends the stage calls it again to reach the next
 * one. The same fenleiList instance is read by the tab navigator adapter, passed to the pager
 * adapter and refilled by the category observer. The view model's LiveData drives the UI, and
 * onResume re-requests most of it. Pay and detail screens go through Activity Result launchers
 * that are registered in initView.
 */
package com.brivalio.v.show.ui.fragment.newdrama

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.app.AppBuildConfig
import com.garrilix.common.app.AppKT
import com.garrilix.common.bean.RedPacketBean
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.bean.drama.DramaBean
import com.garrilix.common.bean.drama.DramaFenleiBean
import com.garrilix.common.bean.drama.DramaHomeBean
import com.garrilix.common.bean.drama.DramaUserActionBean
import com.garrilix.common.event.NewUserFlowEvent
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.event.RewardEventType
import com.garrilix.common.event.VipPaySuccessEvent
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.brivalio.v.show.adapter.DPDramaClassifyHomeFragmentPageAdapter
import com.brivalio.v.show.databinding.FragmentDpdramaVideo3Binding
import com.brivalio.v.show.drama.PaySceneId
import com.brivalio.v.show.ui.dialog.MemberSpikeDialog
import com.brivalio.v.show.ui.dialog.TargetWithdrawDialog
import com.brivalio.v.show.ui.dialog.WithdrawSuccessDialog
import com.brivalio.v.show.ui.util.ToastMkggHelper
import com.brivalio.v.show.ui.view.AppBarLayoutBehavior
import com.brivalio.v.show.ui.view.DramaHistoryRecycerView3
import com.brivalio.v.show.ui.view.JLCirclePagerTitleView
import com.brivalio.v.show.ui.view.LastWatchView
import com.brivalio.v.show.ui.view.banner.DPDramaBanner
import com.brivalio.v.show.viewmodel.DPDramaViewModel3
import com.brivalio.v.utils.MagicIndicatorHelper
import com.brivalio.v.utils.VideoShowUtil
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigHolder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import unnamed.DPInitEvent
import unnamed.TimeUtils
import unnamed.FirstLoginPopupHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import unnamed.LogUtils
import unnamed.PageHelper
import unnamed.RewardAdCallbackAdapter
import unnamed.RewardDialog
import unnamed.RewardDispatcher
import unnamed.DensityUtils
import unnamed.LocalStorage
import unnamed.StatTracker
import unnamed.ToastUtils2

class DPDramaVideoFragment3 : BaseDbFragment<DPDramaViewModel3, FragmentDpdramaVideo3Binding>() {

    /**
     * Last popup built by showMemberSpikeDialog; showPayDialog and the home-page observer check
     * whether it is still showing before they open anything else.
     */
    private var popupView: BasePopupView? = null
    private var bannerView: DPDramaBanner? = null
    private var lastWatchContainer: ViewGroup? = null
    private var historyView: DramaHistoryRecycerView3? = null
    /**
     * Makes sure the home popup chain is started only once, whether the home page data or the
     * return from the pay screen arrives first.
     */
    private var hasShownHomePopup = false
    /**
     * Guards the automatic jump to the new-user drama for the life of this fragment; a
     * LocalStorage flag guards it across launches.
     */
    private var isAutoSkipped = false
    /**
     * Set before the RTA request goes out, so the re-entry from the rtaIsTarget observer moves
     * past this stage.
     */
    private var isZfbRtaFlowDone = false

    /**
     * Set before NewUserFlowEvent is posted, so the later re-entries from ad or reward callbacks
     * reach the auto-jump stage.
     */
    private var isNewUserFlowDone = false


    /**
     * Latest non-null home page data received by the homePage observer.
     */
    private var dramaHomeBean: DramaHomeBean? = null

    /**
     * Assigned in initIndicator; the fenlei observer calls notifyDataSetChanged on it, so
     * initIndicator must run before any category data arrives.
     */
    lateinit var commonNavigator: CommonNavigator

    private var classifyPagerAdapter: DPDramaClassifyHomeFragmentPageAdapter? = null

    private var detailLauncher: ActivityResultLauncher<Intent>? = null
    private var payLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Opens the VIP web page through payLauncher, so the payLauncher callback runs when that page
     * returns; it does nothing while the spike popup is showing. Callers that pass no arguments
     * get the TYPE10 scene and the action type from VideoShowUtil.
     */
    private fun showPayDialog(
        sceneId: Int = PaySceneId.TYPE10.sceneId,
        actionType: Int = VideoShowUtil.getDialogActionType()
    ) {
        if (popupView?.isShow() == true)
            return
        VideoShowUtil.openVipWebView(
            requireContext(),
            actionType,
            sceneId,
            launcher = payLauncher
        )
    }

    /**
     * Builds the member spike popup, which can't be closed by back or by an outside touch, at 90%
     * of screen width. For example, a 1080 px screen gives a maximum width of 972 px.
     */
    private fun showMemberSpikeDialog() {

        val dialog = MemberSpikeDialog(
            requireContext(),
            callback = { popup, entryType ->
                if (entryType == 2) {
                    popup.dismiss()
                    showPayDialog(PaySceneId.TYPE4.sceneId)
                }
            }
        )
        // Kept in popupView so showPayDialog and the homePage observer can tell that this popup is
        // on screen.
        popupView = XPopup.Builder(requireContext())
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .maxWidth((DensityUtils.getScreenWidth(requireContext()) * 0.9f).toInt())
            .asCustom(dialog)
        dialog.show()
    }

    private val fenleiList: ArrayList<DramaFenleiBean.Fenlei> = arrayListOf()

    /**
     * Loads at most ten last-watched dramas. The result arrives through the dramaList observer.
     */
    private fun loadData() {
        getMViewModel().getLastWatchLimit10()
    }

    /**
     * The Activity Result API requires launchers to be registered before the fragment reaches
     * STARTED, so both are created here in initView and only launched later.
     */
    private fun registerResultLaunchers() {
        detailLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Runs whenever a detail page opened by openDramaDetail returns. The spike dialog may
            // show first, and then the daily go-back-home counter is bumped if the spike is
            // enabled and shown.
            if (VideoShowUtil.shouldShowHomeMiaosha()) {
                showMemberSpikeDialog()
            }
            if (VideoShowUtil.isMiaoshaEnabledAndShown()) {
                VideoShowUtil.incrementDailyCount("_NUM_GOBACK_HOME")
            }
        }
        // 支付返回：不判断结果，继续回流流程
        payLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The pay result is ignored. If the home popup chain hasn't started yet, for example
            // because the daily VIP dialog ended the homePage observer early, it starts here.
            if (!hasShownHomePopup) {
                hasShownHomePopup = true
                requestGoHomeFlow(1)
            }
        }
    }

    /**
     * The argument is only written to the log, so each caller can be told apart in the log. Stages
     * run in this order: today's first-login popup, the RTA target check, the new-user event, then
     * the auto-jump. Any stage that starts returns at once and waits for its callback to call back
     * in.
     */
    private fun requestGoHomeFlow(position: Int) {

        LogUtils.d("调用位置", position.toString())
        // Defaults to 0 when the config or the user data is missing, and 0 never passes the isNew
        // == 1 check below.
        val isNew = AppConfigHolder.config?.userData?.isNew ?: 0
        // 今日首次登录且开关开启时，先走弹窗流程
        if (AppConfigHolder.config?.ad_ctrl_config?.is_first_logintoday_cp == true
            && getMViewModel().isFirstShowCpadToday()
        ) {
            // The date is saved before the popup opens, so the re-entry from onSuccess or onFail
            // runs isFirstShowCpadToday against the stored date.
            getMViewModel().saveFirstShowCpadDate()
            FirstLoginPopupHelper.show(
                mActivity, 10011,
                onSuccess = { requestGoHomeFlow(10) },
                onFail = { requestGoHomeFlow(11) }
            )
            return
        }
        // 标记已进入过短剧主页
        LocalStorage.putBoolean("KEY_IS_FIRST_ENTER_DRAMA_HOME", false)
        // This stage runs only when the RTA switch is on and isRta_is_tx is off. The rtaIsTarget
        // observer takes over from here.
        val isInit = AppConfigHolder.config.isZfb_rta_switch
        if (!isZfbRtaFlowDone && isInit && !AppConfigHolder.config.isRta_is_tx) {
            isZfbRtaFlowDone = true
            getMViewModel().requestRtaIsTarget()
            return
        }

        // 新人流程
        if (!isNewUserFlowDone) {
            // Listeners for NewUserFlowEvent are not part of this fragment. The flow comes back
            // here through the ad reward state observer, showInterstitialAd's error callback, the
            // redPacket observer or onDpRewardEvent.
            isNewUserFlowDone = true
            EventBus.getDefault().post(NewUserFlowEvent(true))
            return
        }



        // 自动跳转新人剧集：等上面的流程都结束后才会走到这里
        val dramaIdNew = AppConfigHolder.config?.short_play_config?.newpeople_dramaId
        // All four conditions must hold: not yet skipped in this fragment, a new user, a
        // configured drama id, and no earlier auto-skip stored on the device.
        if (!isAutoSkipped && isNew == 1 && !dramaIdNew.isNullOrEmpty()
            && !LocalStorage.getBoolean("KEY_IS_AUTO_SKIPPED_DRAMA", false)
        ) {
            isAutoSkipped = true
            // Both flags are set before the request, so a failed request is not retried on later
            // calls.
            LocalStorage.putBoolean("KEY_IS_AUTO_SKIPPED_DRAMA", true)
            getMViewModel().requestDramaUserAction(dramaIdNew, RequestManagerFailKT(
                success = { data: DramaUserActionBean? ->
                    data?.let {
                        // Opens the detail page without a result launcher, so returning from it
                        // does not run the detailLauncher callback. A missing compilation id is
                        // passed as an empty string.
                        DPDramaDetailFragment3.start(
                            requireActivity(),
                            it.compilation_info?.compilationsId ?: "",
                            0
                        )
                    }
                },
                fail = { }
            ))
        }

    }

    /**
     * 展示插全屏激励广告，新人奖励类型播放失败时继续回流
     */
    private fun showInterstitialAd(rewardType: Int) {
        // Returns early once the fragment is destroyed, so no ad is shown for a page that is gone.
        if (isFragmentDestroy()) return
        val interstitialAdPresenter =
            BestInterFullRewardAdPresenter.getInstance(mActivity)
        // The dispatcher carries type 16000, which is the only event type that onDpRewardEvent
        // accepts.
        val dispatcher = RewardDispatcher(mActivity, 16000).apply {
            setTaskInfo(rewardType, "", "")
            setDialog(object : RewardDialog {
                // The reward dialog is left empty here. For the new-user type, the reward itself
                // is handled in onDpRewardEvent.
                override fun showReward(
                    gold: String,
                    tag: String
                ) {
                }

                override fun showError(msg: String) {
                    // When a new-user ad fails, the chain moves on so the startup flow does not
                    // stall.
                    if (rewardType == RewardEventType.TYPE_NEW_USER) {
                        requestGoHomeFlow(7)
                    }
                }
            })
        }
        interstitialAdPresenter.showAd(
            mActivity,
            dispatcher.moduleName,
            RewardAdCallbackAdapter(dispatcher)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        // The banner stays hidden until a non-empty list arrives. An empty or null list leaves it
        // as it was.
        getMViewModel().goodRecommand.observe(viewLifecycleOwner) { bean ->
            bean.data_rs?.let { list ->
                if (list.isNotEmpty()) {
                    bannerView?.visible()
                    bannerView?.setData(list)
                }
            }
        }

        // Refills the shared list in place and then notifies both the tab navigator and the pager
        // adapter, so that tabs and pages keep the same count and order.
        getMViewModel().fenlei.observe(viewLifecycleOwner) { bean: DramaFenleiBean? ->
            fenleiList.clear()
            bean?.fenlei_list?.let { fenleiList.addAll(it) }
            commonNavigator.notifyDataSetChanged()
            classifyPagerAdapter?.notifyDataSetChanged()
        }

        getMViewModel().dramaList.observe(viewLifecycleOwner) { list: List<DramaBean>? ->
            if (getMViewModel().isLastWatchEnabled()) {
                if (list.isNullOrEmpty()) {
                    lastWatchContainer?.gone()
                    getMDatabind().lwvLastwatch.gone()
                } else {
                    lastWatchContainer?.visible()
                    val item: DramaBean = list[0]
                    getMDatabind().lwvLastwatch.visible()
                    getMDatabind().lwvLastwatch.setData(item)


                }
            }
            list?.let {
                val list = it.toMutableList()
                historyView?.setList(list)
            }
        }

        getMViewModel().homePage.observe(viewLifecycleOwner) { bean: DramaHomeBean? ->
            if (isFragmentDestroy()) return@observe
            if (bean == null) return@observe
            dramaHomeBean = bean

            // 非会员每天只弹一次开通弹窗
            val isVip = VideoShowUtil.isMember()
            Log.e("zhangsan", "vip_day:" + AppConfigHolder.config.short_play_config.vip_day)
            Log.e("zhangsan", "isVip:$isVip")

            // The VIP dialog shows at most once per day. The day string is stored before showing,
            // and a second visit on the same day finds it equal to today and skips the dialog.
            // Member users never see it.
            val vipDayEnabled = getMViewModel().shouldShowVipDialog()
            val today = TimeUtils.getCurrentDate()
            val lastShownDay = LocalStorage.getString("KEY_VIP_DAY_SECOND", "")
            if (vipDayEnabled && !isVip && lastShownDay != today) {

                LocalStorage.putString("KEY_VIP_DAY_SECOND", today)
                showPayDialog(
                    if (AppConfigHolder.config.short_play_config.member_dialog_action_type == 1) PaySceneId.TYPE11.sceneId else PaySceneId.TYPE10.sceneId
                )
                // The observer ends here, so the popup chain waits for the pay page to return; the
                // payLauncher callback then starts it.
                return@observe
            }

            if (popupView?.isShow() == true) return@observe

            // Starts the popup chain the first time home data arrives with no VIP dialog and no
            // spike popup on screen.
            if (!hasShownHomePopup) {
                hasShownHomePopup = true
                requestGoHomeFlow(1)
            }

        }

        getMViewModel().index.observe(viewLifecycleOwner) { bean ->
            // 同步全局会员状态
            VideoShowUtil.updateMembership(bean.is_member())
            // The member flag is synced globally first, so shouldShowAdDialog and other
            // VideoShowUtil readers see the current state.
            val vipDaysCtl = getMViewModel().shouldShowAdDialog(bean)
            if(vipDaysCtl){
                getMDatabind().mkgg.visible()
            }else{
                getMDatabind().mkgg.gone()
            }
        }

        getMViewModel().rtaIsTarget.observe(viewLifecycleOwner) { res: RtaIsTargetBean? ->
            if (isFragmentDestroy()) return@observe

            // rta_is_target == true 且 AppConfigHolder.config.isIs_rta_target=true 才弹提现弹窗，否则继续回流
            val isTarget = res?.is_rta_target == true && AppConfigHolder.config?.isIs_rta_target == true
            if (isTarget) {
                // Every exit continues the chain: confirming shows the success dialog, whose close
                // continues it, and cancelling continues it directly.
                TargetWithdrawDialog.show(
                    mActivity,
                    { money ->
                        WithdrawSuccessDialog.show(
                            mActivity,
                            money,
                            4,
                            0,
                            {
                                requestGoHomeFlow(12)
                            }
                        )
                    },
                    { requestGoHomeFlow(13) }
                )
            } else {
                requestGoHomeFlow(9)
            }
        }
        AppKT.getInstance().getAdRewardState().observeInActivity(mActivity) { rewardType ->
                if (isFragmentDestroy()) return@observeInActivity
                // States 0 and 1 play a new-user ad, state 2 does nothing, states 3 and 4 continue
                // the chain, and any other value is ignored.
                when (rewardType) {
                    0, 1 -> {
                        showInterstitialAd(RewardEventType.TYPE_NEW_USER)
                    }
                    2 -> {
                    }
                    3 -> {
                        requestGoHomeFlow(6)
                    }
                    4 -> {
                        requestGoHomeFlow(6)
                    }
                }
            }
        // Whether the red packet is granted or not, the chain continues. Only a non-null result on
        // a live fragment shows the toast and stores the new-user red flag.
        getMViewModel().redPacket.observe(viewLifecycleOwner) { result: RedPacketBean? ->
            if (!isFragmentDestroy() && result != null) {
                // 领取成功
                ToastUtils2.showToast(
                    "恭喜获得剧集免费观看资格"
                )
                LocalStorage.putBoolean("KEY_NEW_USER_RED", true)
                requestGoHomeFlow(3)
            } else {
                requestGoHomeFlow(3)
            }
        }
    }

    override fun initData() {
        super.initData()
        // The floating view is shown or hidden on every initData call, so its visibility always
        // follows the current view model state.
        if (getMViewModel().isShowZjyjlFloatView2())
            getMDatabind().zjyjl.visible()
        else
            getMDatabind().zjyjl.gone()
        refreshMkggVisibility()
        // Restores the saved countdown before the banner and category requests go out.
        VideoShowUtil.restoreCountdown()
        getMViewModel().requestGoodDramaRecommand()
        getMViewModel().requestDramaFenlei()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Requests last-watch data before registering for events. onDPInitEvent repeats this
        // request once the SDK reports a successful init.
        loadData()
        // 使用EventBus注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The launchers are registered before the indicator and pager are built, so
        // openDramaDetail and showPayDialog always have them.
        registerResultLaunchers()
        initPlaceholder()
        initIndicator()
        initViewPager()

        // 初始化AppBarLayout拖拽处理(CoordinatorLayout)
        val params = getMDatabind().appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior is AppBarLayoutBehavior) {
            // Always allows dragging the app bar, including when it is dragged directly rather
            // than by scrolling content.
            behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return true
                }
            })


            behavior.setScrollCallback(object : AppBarLayoutBehavior.ScrollCallback {
                override fun onScrollChanged() {
                    // Any scroll changes the last-watch bar's show state while the bar is enabled.
                    // Scroll stops are ignored.
                    if (getMViewModel().isLastWatchEnabled()) {
                        getMDatabind().lwvLastwatch.setShowState(1)
                    }
                }

                override fun onScrollStopped() {
                }
            })
        }

        // 播放历史监听：点击打开详情，关闭隐藏历史区域
        getMDatabind().lwvLastwatch.setOnLastWatchListener(object : LastWatchView.OnLastWatchListener {
            override fun onClose(view: LastWatchView) {
                super.onClose(view)
                // Closing the bar disables it in the view model, so later dramaList updates leave
                // it hidden.
                getMViewModel().setLastWatchEnabled(false)
                view.gone()
            }

            override fun onItemClick(item: DramaBean?) {
                openDramaDetail(item)
            }
        })
        getMDatabind().setFragment(this)
    }

    private fun initPlaceholder() {
    }

    // 接收SDK初始化事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDPInitEvent(event: DPInitEvent) {
        if (event.isSuccess()) {
            loadData()
        }
    }

    /**
     * Unregisters in onDestroy, which pairs with the register call in initView. The check avoids
     * an exception when registration never happened.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun initIndicator() {
        // Both getCount and getTitleView read fenleiList live, so each notifyDataSetChanged
        // rebuilds the tabs from its current contents.
        commonNavigator = CommonNavigator(context).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = fenleiList.size
                override fun getTitleView(
                    context: Context,
                    index: Int
                ): IPagerTitleView {
                    val item = fenleiList[index]
                    val view = JLCirclePagerTitleView(context).apply {
                        text = item.name
                        normalColor = Color.parseColor("#666666")
                        selectedColor = Color.parseColor("#FFFFFF")
                        textSize = 16f
                        // Clicking a tab moves the pager to that tab's index.
                        // MagicIndicatorHelper.bind handles the other direction.
                        setOnClickListener { getMDatabind().viewPager.currentItem = index }
                    }
                    return view
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return WrapPagerIndicator(context).apply {
                        fillColor = Color.parseColor("#FE8934")
                    }
                }
            }
            // Adds 10 dp of horizontal padding on each side of the tab strip.
            val p = DensityUtils.dp2px(requireContext(), 10f)
            setPadding(p, 0, p, 0)
        }
        getMDatabind().magicIndicator.navigator = commonNavigator
        MagicIndicatorHelper.bind(
            getMDatabind().magicIndicator,
            getMDatabind().viewPager
        )
    }

    private fun initViewPager() {
        classifyPagerAdapter = DPDramaClassifyHomeFragmentPageAdapter(this)
        // The adapter is given the same fenleiList instance that the fenlei observer refills.
        classifyPagerAdapter?.setTitles(fenleiList)
        // Keeps up to seven pages on each side of the current one alive, so switching between
        // nearby tabs does not recreate them.
        getMDatabind().viewPager.offscreenPageLimit = 7
        getMDatabind().viewPager.adapter = classifyPagerAdapter
    }

    override fun onResume() {
        super.onResume()
        // Page statistics start here and end in onPause, so each visible period is measured once.
        PageHelper.onResume(mActivity)
        StatTracker.getInstance().onEvent(AppBuildConfig.channel, "shuajupage_show")
        StatTracker.getInstance().onPageStart(null, "shuajupage_view")
        // The index, the home page and the last watch list are re-requested on every resume, and
        // the home page response can run the daily VIP check again.
        getMViewModel().requestHlkkIndex()
        getMViewModel().requestDramaHomePage()
        getMViewModel().getLastWatchLimit10()
        refreshMkggVisibility()
    }

    override fun onPause() {
        super.onPause()
        StatTracker.getInstance().onPageEnd(null, "shuajupage_view")
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDpRewardEvent(event: RewardEvent?) {
        if (isFragmentDestroy()) return
        // Only type 16000, the type set in showInterstitialAd, is handled here. Events of other
        // types or null events are dropped.
        if (event == null || event.type != 16000) return
        if (event.rewardType == RewardEventType.TYPE_NEW_USER) {
            ToastMkggHelper.showToast(
                "恭喜获得剧集免费观看资格"
            )
            LocalStorage.putBoolean("KEY_NEW_USER_RED", true)
            // The chain continues before the reward is submitted. The submit result is ignored
            // either way.
            requestGoHomeFlow(3)
            getMViewModel().submitNewUserReward(RequestManagerFailKT(
                success = { },
                fail = { }
            ))
        }
    }

    /**
     * Also asks the parent to refresh its VIP view when the parent is a DPDramaSquareFragment.
     * index.value is null until the first index response arrives.
     */
    private fun refreshMkggVisibility() {
        (parentFragment as? DPDramaSquareFragment)?.refreshVipView()
        if (getMViewModel().shouldShowAdDialog(getMViewModel().index.value))
            getMDatabind().mkgg.visible()
        else
            getMDatabind().mkgg.gone()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipPaySuccessEvent(event: VipPaySuccessEvent) {
        Log.d(
            "EventBus-PaySuccess",
            "onVipPaySuccessEvent() called with: event = $event is_member=${event.getIsMember()}"
        )
        event.getPayType()
        // 同步全局会员状态
        val isMember = event.getIsMember()
        // The ad banner is reset only when updateMembership returns true. Its visibility is then
        // refreshed in every case.
        if (VideoShowUtil.updateMembership(isMember)) {
            getMDatabind().mkgg.stopCountdown()
            getMDatabind().mkgg.resetState()
            getMDatabind().mkgg.refresh()
        }
        refreshMkggVisibility()
    }

    /**
     * Returns the live list and not a copy, so callers see every refill done by the fenlei
     * observer.
     */
    fun getFenleiList(): ArrayList<DramaFenleiBean.Fenlei> {
        return fenleiList
    }

    /**
     * A null item opens the detail page with an empty id and episode 0. Because it goes through
     * detailLauncher, the return runs the spike and counter logic.
     */
    fun openDramaDetail(item: DramaBean?) {
        DPDramaDetailFragment3.startForResult(
            mActivity, item?.id ?: "", item?.current ?: 0, detailLauncher!!
        )
    }

}
