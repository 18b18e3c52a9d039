/*
 * Shows a full-screen nine-cell lottery dialog, driven by NineLotteryViewModel, and then takes the
 * user through withdrawing what they won. initView sizes the window, loads lottery data, may start
 * an auto-start countdown and wires the buttons. Both the start button and the end of the
 * countdown lead to playLotteryEndVideo. The EventBus reward event for position 1091 then disables
 * the start button and sends a second lottery request. When lotteryFinish fires, the fragment
 * either runs checkAndWithdraw or reports 0 and closes. The binding and verification observers
 * call checkAndWithdraw again until a withdraw request is sent or a bind dialog is shown.
 */
package com.brivalio.v.show.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.garrilix.ad.msdk.presenter.SplashPreloader
import com.garrilix.common.app.AppBuildConfig
import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.WithdrawResult
import com.garrilix.common.bean.YIDunAuthBean
import com.garrilix.common.bean.caige.CaigeRedInfoBean
import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.dialog.PayBindDialog
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.model.videoshow.YiDunVerifyModel
import com.garrilix.common.network.mvvm.RequestFailModel
import com.garrilix.mvvm.base.BaseVmDbDialogFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.LotteryAdapter
import com.brivalio.v.show.databinding.FragmentNineLotteryBinding
import com.brivalio.v.show.viewmodel.NineLotteryViewModel
import com.brivalio.v.show.viewmodel.ToolQuizViewModel
import com.brivalio.v.show.viewmodel.WithdrawBaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityUtils
import unnamed.AdHelper
import unnamed.AppConfigHolder
import unnamed.DelayedTask
import unnamed.HandlerUtil
import unnamed.LoginChecker
import unnamed.DensityUtils
import unnamed.TimeUtils
import unnamed.ToastUtils2


/**
 * reportCallback receives 0 when the lottery ends with no withdrawable money, and 1 when the
 * payment-success dialog calls back with 0 or 1; by default it does nothing.
 */
class NineLotteryFragment(val reportCallback: (Int) -> Unit = {}) : BaseVmDbDialogFragment<NineLotteryViewModel, FragmentNineLotteryBinding>() {
    private var lotteryAdapter: LotteryAdapter? = null
    private var payBindPopup: BasePopupView? = null
    // This class only ever assigns 2 here. The value is passed to requestWithdraw, PayBindDialog
    // and MakePaymentDialog, where 2 maps to 0 and any other value maps to 1.
    private var bindType = 2
    val logTag ="WithdrawViewModel"


    // The dialog is created on the first showCaigeReward call and reused after that.
    private var caigeRewardDialog: CaigeRewardDialogFragment? = null


    override fun initView(savedInstanceState: Bundle?) {
        // This registration is paired with the unregister call in onDestroy and lets
        // onDpRewardEvent receive reward events.
        EventBus.getDefault().register(this)

        mDatabind.lavShouzhi.visible()

        if (dialog != null) {
            ActivityUtils.setTransparentWindow(dialog?.window)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // dimAmount 0 keeps the window itself from darkening, so the dark overlay comes only
            // from contentLayout's background set below. The height matches the content layout:
            // screen height plus 200.
            val layoutParams = dialog?.window?.attributes!!
            layoutParams.dimAmount = 0f
            layoutParams.height = DensityUtils.screenHeight(activity) + 200
            dialog?.window?.attributes = layoutParams
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        val contentLayoutParams = mDatabind.contentLayout.layoutParams
        contentLayoutParams.width = DensityUtils.screenWidth(activity)
        contentLayoutParams.height = DensityUtils.screenHeight(activity) + 200
        mDatabind.contentLayout.layoutParams = contentLayoutParams
        // D9 is the alpha byte, so the content layout is a mostly opaque black overlay.
        mDatabind.contentLayout.setBackgroundColor(Color.parseColor("#D9000000"))
        mViewModel.attachFragment(this)

        mViewModel.loadLotteryData()
        // The initial request uses ("0", "1"); disableStartButton later sends ("0", "2") after the
        // reward video.
        mViewModel.requestLottery("0", "1")
        loadBottomAd(mDatabind.bottomAdContainer, BottomADParam(false, "九宫格抽奖界面", ""))

        activity?.let {
            ActivityUtils.adjustStatusBar(activity)
            ActivityUtils.adjustNavigationBar(activity)
        }

        // auto_jump_time is read as seconds, so 5 gives 5000 ms. A missing config gives 0, which
        // hides the countdown text and never starts the countdown.
        val intervalMs = (AppConfigHolder.config?.auto_jump_time ?: 0) * 1000L
        mDatabind.countDownTv.isVisible = intervalMs > 0
        if (intervalMs > 0) {
            mViewModel.startCountDown()
        }

        // The start button does not run the lottery directly. It only checks login and then shows
        // the reward video.
        mDatabind.startButton.setOnClickListener {
            if (!LoginChecker.isLogin()) {
                return@setOnClickListener
            }
            playLotteryEndVideo()
        }

        mDatabind.closeButton.setOnClickListener {
            if (!LoginChecker.isLogin()) {
                return@setOnClickListener
            }

            dispatchResult(Any())
        }

    }

    // This method runs in stages. First, when the parsed money is under 0.3 (unparseable text
    // counts as 0) and Alipay is unbound, it shows the bind dialog; for example, "0.2" with
    // bindZfb false opens the dialog. Second, when withdrawMoney() is under 0.3, it withdraws
    // unless verification is needed, then returns. Third, with Alipay bound, it withdraws unless
    // verification is needed. withdrawInfo and its money must be non-null on entry.
    private fun checkAndWithdraw() {
        val withdrawInfo = mViewModel.withdrawInfo.value
        val shouldWithdraw = (withdrawInfo?.money!!.toFloatOrNull() ?: 0f) < 0.3

        if (shouldWithdraw && withdrawInfo?.bindZfb == false) {
            showPayBindDialog()
        } else if (mViewModel.withdrawMoney() < 0.3 ) { // 余额小于0.3
            if (!checkIsNeedVerify2()) {
                // 余额小于0.3，且无需验证，直接提现
                bindType = 2
                mViewModel.requestWithdraw(
                    withdrawInfo?.money!!,
                    withdrawInfo?.withdrawId.toString(),
                    withdrawInfo?.type.toString(),
                    "2",
                    bindType.toString()
                )
            }
            return
        }

        // When checkIsNeedVerify2 starts a verification, the success observers clear the matching
        // flag and call this method again, so the request is sent on that second pass.
        if (withdrawInfo?.bindZfb == true) {
            // 绑定过支付宝，直接发起提现
            if (!checkIsNeedVerify2()) {
                bindType = 2
                mViewModel.requestWithdraw(
                    withdrawInfo.money!!,
                    withdrawInfo.withdrawId.toString(),
                    withdrawInfo.type.toString(),
                    "2",
                    bindType.toString()
                )
            }
        } else if ((bindType == 2 && withdrawInfo?.bindZfb == false) || (bindType == 1 && withdrawInfo?.bindWx == false)) {
            showPayBindDialog()
        }
    }

    private fun withdrawToWx(): Nothing {
        TODO("Not yet implemented")
    }

    override fun createObserver() {
        mViewModel.lotteryInfo.observe(this) {
            // A null or non-numeric jlspNum counts as 0 and selects the no-ad start image.
            val times = it.jlspNum?.toIntOrNull() ?: 0
            val resId =
                if (times > 0) R.mipmap.nine_lottery_start else R.mipmap.nine_lottery_start_no_ad
            mDatabind.startButton.setImageResource(resId)

            // The grid adapter is rebuilt from dataList whenever cjData has entries.
            if (!it?.cjData.isNullOrEmpty()) {
                setLotteryData(it?.dataList!!)
            }
        }
        mViewModel.withdrawInfo.observe(this) {
            // Every change to withdrawInfo triggers refreshWithdraw.
            mViewModel.refreshWithdraw()
        }
        mViewModel.redInfo.observe(viewLifecycleOwner) { caigeRedInfo ->
            showCaigeReward(caigeRedInfo)
        }
        mViewModel.refreshSignal.observe(this) {
            lotteryAdapter?.notifyDataSetChanged()
        }
        mViewModel.countdown.observe(this) { countdown ->
            if (countdown >= 0) {
                mDatabind.countDownTv.text = "${countdown}\u0020S后自动抽奖"
                mDatabind.countDownTv.isVisible = countdown > 0
            } else {
                playLotteryEndVideo()
            }
        }
        /**
         * 抽奖结束的回调
         */
        mViewModel.lotteryFinish.observe(this) {

            Log.d("TAG---", "mViewModel.lotteryFinish")
            /**
             * 把之前的选中状态设置为未选中
             */
            mViewModel.lotteryInfo.value?.dataList?.get(mViewModel.currentIndex())?.select = false
            lotteryAdapter?.notifyDataSetChanged()

            /**
             * 提现金额大于0时发起提现，否则延迟200ms后上报并返回结果
             */
            HandlerUtil.post(object : DelayedTask() {
                override fun run() {


                    // This task is posted to run later, so it exits when the fragment is already
                    // destroyed instead of touching views that no longer exist.
                    if (isFragmentDestroy()) {
                        Log.d(logTag, "run() called")
                        return
                    }
                    // A missing or unparseable money value counts as 0 and takes the
                    // report-and-close branch.
                    val shouldWithdraw = (mViewModel.withdrawInfo.value?.money?.toFloatOrNull() ?: 0f) > 0
                    if (shouldWithdraw) {
                        checkAndWithdraw()
                    } else {
                        HandlerUtil.postDelayed(object : DelayedTask() {
                            override fun run() {
                                reportCallback(0)
                                dispatchResult(Any())
                            }
                        }, 200)
                    }
                }
            })
        }
        mViewModel.accountList.observe(this) {
            if (it.isNotEmpty()) {
                // A non-empty list must hold at least two entries, because the first two are
                // passed to bindAccount.
                mViewModel.bindAccount(it[0], it[1])
            } else {
                mViewModel.startAccountBind(requireActivity())
            }
        }
        mViewModel.phoneVerified.observe(this) {
            // Clearing isVerifyPhone stops checkIsNeedVerify2 from asking for phone verification
            // again when checkAndWithdraw runs once more.
            mViewModel.withdrawInfo.value?.isVerifyPhone = false
            if (bindType == 1) {
                withdrawToWx()
            } else {
                checkAndWithdraw()
            }
        }
        mViewModel.setDismissCallback(object : WithdrawBaseViewModel.DismissCallback {
            // The view model can close this dialog through this callback.
            override fun onDismiss() {
                Log.e("lottery_dev", "消失了...")
                dispatchResult(Any())

            }
        })
        mViewModel.verifyResult.observe(this) {
            if (it == 200) { // 支付宝绑定成功
                // showPayBindDialog stored the start time when confirmBind was called; here the
                // field becomes the time elapsed until the bind result arrived.
                zfbBindStartTime = TimeUtils.currentTime() - zfbBindStartTime
                mViewModel.withdrawInfo.value?.bindZfb = true
                ToastUtils2.showToast("支付宝绑定成功")
                Log.d("WithdrawViewModel", "Nine 支付宝绑定成功")
                checkAndWithdraw()
            } else {
                showPayBindDialog()
                ToastUtils2.showToast("支付宝绑定失败")
                Log.d("WithdrawViewModel", "Nine 支付宝绑定失败")
            }
        }
        mViewModel.verifyResultLive.observe(this) {
            // A captcha success clears isVerifyCaptcha and an auth result clears isVerifyPhone.
            // Each then calls checkAndWithdraw again so the withdrawal can continue.
            if (it is YiDunVerifyModel.Result) { // 验证成功
                mViewModel.withdrawInfo.value?.isVerifyCaptcha = false
                Log.d(logTag, "mViewModel.withdrawResultModel.observe 易盾校验成功")
                if (bindType == 1) {
                    withdrawToWx()
                } else {
                    checkAndWithdraw()
                }
            } else if (it is YIDunAuthBean.Result) {
                mViewModel.withdrawInfo.value?.isVerifyPhone = false
                if (bindType == 1) {
                    withdrawToWx()
                } else {
                    checkAndWithdraw()
                }
            } else if (it is WithdrawResult) { // 提现成功
                showWithdrawSuccess(mViewModel.withdrawMoney())
                Log.d(logTag, "mViewModel.withdrawResultModel.observe 提现成功")
                dispatchResult(Any())
            } else if (it is RequestFailModel) { // 请求失败
                Log.d(logTag, "mViewModel.withdrawResultModel.observe 失败")
                val requestFailModel: RequestFailModel = it
                ToastUtils2.showToast(requestFailModel.errMsg)
                // Every errCode branch calls dispatchResult, so a failure always closes the dialog
                // after the toast.
                when(requestFailModel.errCode) {
                    ModelRequestType.NEW_YI_DUN_VERIFY_MODEL.ordinal,
                    ModelRequestType.NEW_USER_AUTH_MODEL.ordinal,
                    ModelRequestType.NEW_YI_DUN_VERIFY_ERROR_MODEL.ordinal -> {
                        dispatchResult(Any())
                    }
                    ModelRequestType.NEW_TI_XIAN_MODEL.ordinal -> {
                        dispatchResult(Any())
                    }
                    else -> { // 其他错误
                        dispatchResult(Any())
                    }
                }
            }
        }

    }

    private fun setLotteryData(dataList: List<LotteryData>) {
        // A new adapter is built on each call; refreshSignal and lotteryFinish notify whichever
        // adapter is current.
        lotteryAdapter = LotteryAdapter(context, dataList)
        mDatabind.lotteryRecycler.adapter = lotteryAdapter
    }

    private fun playLotteryEndVideo() {
        // Stopping the countdown first keeps a later negative tick from calling this method a
        // second time.
        mViewModel.stopCountDown()

        if(mDatabind.countDownTv.isVisible){
            mDatabind.countDownTv.invisible()
        }
        mDatabind.lavShouzhi.gone()
        AdHelper.showRewardVideo(activity, RewardVideoParam().also {
            // onDpRewardEvent matches position 1091 to disable the start button after this video.
            it.position = 1091
            it.type = 16000
        })
    }


    override fun layoutId() = R.layout.fragment_nine_lottery

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here matches the registration in initView, so the bus holds no reference
        // after the fragment is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()


    }

    // The field holds the bind start time from showPayBindDialog until verifyResult replaces it
    // with the elapsed time.
    private var zfbBindStartTime = 0L


    // Called after the reward event. It greys out the start button, stops the countdown and sends
    // the second lottery request ("0", "2").
    private fun disableStartButton() {
        mDatabind.startButton.isEnabled = false
        mDatabind.startButton.setImageResource(R.mipmap.nine_lottery_start_ad_unable)
        if (mDatabind.countDownTv.isVisible) {
            mDatabind?.countDownTv?.invisible()
        }
        mViewModel.stopCountDown()
        mViewModel.requestLottery("0", "2")
    }

    // A null money value reaches the dialog as the string "null". A callback value of 0 or 1
    // reports 1; any callback value closes this dialog.
    private fun showWithdrawSuccess(money: Double?) {
        activity?.let { context ->
            val popup = XPopup.Builder(context)
                .apply {
                    shadowBgColor(Color.parseColor("#cc000000"))
                }
                .asCustom(MakePaymentDialog(context, money.toString(), if (bindType == 2) 0 else 1, "", "",false, callback = {
                    if (it == 0 || it == 1) {
                        reportCallback(1)
                    }
                    dispatchResult(Any())

                }))
            popup.show()
        }
    }

    private fun showCaigeReward(redInfoBean : CaigeRedInfoBean) {
        // On later calls the existing dialog is reused and only showReward receives the new bean.
        // A callback value of 1 marks the red reward, plays the video for position 1090 and closes
        // this dialog.
        if (null == caigeRewardDialog) {
            caigeRewardDialog = CaigeRewardDialogFragment().apply {
                callback = {
                    if (it == 1) {
                        ToolQuizViewModel.markRedReward(redInfoBean.red_id)
                        AdHelper.showRewardVideo(this@NineLotteryFragment.activity, RewardVideoParam().also {
                            it.position = 1090
                            it.type = 16000
                        })
                        this@NineLotteryFragment.dispatchResult(Any())
                    }
                }
            }
        }
        caigeRewardDialog?.showReward(childFragmentManager, "首页短视频界面", redInfoBean)

    }

    // Returns true once a verification has started; the captcha check takes precedence when both
    // flags are set. Returns false when the caller may send the withdraw request right away.
    private fun checkIsNeedVerify2(): Boolean {
        val withdrawInfo = mViewModel.withdrawInfo.value
        if (withdrawInfo?.isVerifyCaptcha == true) {
            Log.d(logTag, "checkIsNeedVerify() called 行为验证")
            mViewModel.verifyCaptcha(requireActivity(),
                withdrawInfo.captchaId,
                withdrawInfo.verifyMode
            )
            return true
        } else if (withdrawInfo?.isVerifyPhone == true) {
            Log.d(logTag, "checkIsNeedVerify() called 手机验证")
            mViewModel.verifyPhone(requireActivity())
            return true
        }
        return false
    }

    fun showPayBindDialog() {
        // Any bind popup still showing is dismissed first, so only one is visible at a time.
        // Callback value 2 records the bind start time and confirms the bind, and closing the
        // popup also closes this dialog.
        activity?.let { context ->
            payBindPopup?.let {
                if (it.isShow) it.dismiss()
            }

            val newPopup = XPopup.Builder(context).asCustom(
                PayBindDialog(context,
                    bindType,
                    callback = {
                        if (it == 2) {
                            zfbBindStartTime = TimeUtils.currentTime()
                            mViewModel.confirmBind()
                        }
                    },
                    closeCallback = {
                        closeDialog(false)
                        dispatchResult(Any())
                    })
            )
            payBindPopup = newPopup
            newPopup.show()
        }
    }

    fun loadBottomAd(adContainer: FrameLayout?, bottomADParam: BottomADParam) {

        // When ads are hidden in the build config, the container is removed from layout and no ad
        // is requested.
        if (AppBuildConfig.config.isHideAd) {
            adContainer?.gone()
            return
        }

        // The SplashPreloader instance is configured with the dialog flag, module type and id,
        // then shows into the given container.
        with(SplashPreloader.getInstance(activity)) {
            setAdParams(
                bottomADParam.isDialog,
                bottomADParam.module_type,
                bottomADParam.did
            )
            showAd(activity, adContainer)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDpRewardEvent(event: RewardEvent?) {
        // Events are handled on the main thread and skipped once the activity is destroyed. Only
        // position 1091 is acted on: it stores status 2 and the reward id on ToolQuizViewModel,
        // then disables the start button.
        if (activity?.isDestroyed == true) return
        event?.run {
            when (position) {
                1091 -> {
                    ToolQuizViewModel.status = 2
                    ToolQuizViewModel.rewardId = redId
                    disableStartButton()
                }
                else -> null
            }
        }
    }

}
