/*
 * Shows a grid of withdrawal amounts for the red-packet balance and guides the user through a
 * withdrawal. Server data arrives through the shared app view model's redPaperResult, which fills
 * the adapter and copies the first item's settings (id, type, money, verification flags, video
 * counts) into fragment fields; tapping a grid item overwrites the same fields. The withdraw
 * button in ClickProxy checks the unlock state, balance and daily pay count, then requires a
 * WeChat or Alipay login before checkVerifyAndWithdraw chooses among a video-count dialog, a
 * captcha, phone verification or a direct submit. Captcha results, login results and reward-ad
 * events come back through observers and the EventBus subscriber, which resume the flow by calling
 * submitWithdraw or requestPhonePermission.
 */
package com.brivalio.v.show.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.app.AppBuildConfig
import com.garrilix.common.app.appViewModel
import com.garrilix.common.dialog.VerifyDialog
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.event.RewardEventType
import com.garrilix.common.model.videoshow.RedPaperModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecycler
import com.lxj.xpopup.XPopup
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.Captcha.CloseType
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaConfiguration.ModeType
import com.netease.nis.captcha.CaptchaListener
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.RedPaperAdapter
import com.brivalio.v.show.databinding.FragmentRedPaperBinding
import com.brivalio.v.show.ui.dialog.AddWithDrawNumDialog
import com.brivalio.v.show.viewmodel.RedPaperViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdBannerParams
import unnamed.AdHelper
import unnamed.AppConfigHolder
import unnamed.LocalStorage
import unnamed.LogUtils
import unnamed.RedPaperDialogs
import unnamed.RewardAdCallbackAdapter
import unnamed.RewardDispatcher
import unnamed.StatTracker
import unnamed.ToastUtils2
import unnamed.UrlOpener
import unnamed.WechatLoginManager

/**
 * The selection fields below are written only by the redPaperResult observer and the grid click
 * listener, and the withdraw path reads them.
 */
class RedPaperFragment :
    BaseDbFragment<RedPaperViewModel, FragmentRedPaperBinding>() {

    private val redPaperAdapter by lazy {
        RedPaperAdapter()
    }
    private val TAG = "RedPaperFragment"
    private var withDrawNumDialog: AddWithDrawNumDialog? = null
    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    /**
     * Holds the toString of the last gold list applied, so a repeated emission of the same list
     * does not reset the user's selection; submitWithdraw clears it, so the next emission after a
     * withdrawal reapplies the list and reselects item 0.
     */
    private var lastGoldListJson = ""
    private var withdrawId = ""//提现所需id
    private var withdrawType = ""//提现类型
    private var selectedMoney = 0.0//选中的金额
    private var selectedGold: RedPaperModel.Result.LList.UserGold? = null
    /**
     * Remembers that the previous selection was below 0.3, so that switching to a larger amount
     * also clears the WeChat choice.
     */
    private var isLowAmount = false//是否是低于0.3元
    private var explText: String = ""//按钮中间文字，登录解锁或者立即解锁
    /**
     * Copied from the server result; onAdSwitchClick plays a reward ad only while this is false.
     */
    private var isSjtxToday = false//提现今日是否登录
    private var needPhoneVerify: Boolean = false   // isVerifyPhone == 1 时为 true
    private var captchaId: String = ""
    private var verifyMode: String = ""             // MODE_CAPTCHA 为验证码模式，其余为无感验证
    private var balanceYuan = 0.0
    /**
     * Videos watched today; the grid click only raises it, and VIDEO reward events increment it.
     */
    private var dayVideoCount = 0
    private var needVideoCount = 0
    /**
     * Remaining payouts allowed today; zero or less blocks the withdraw button.
     */
    private var payNum = 0
    /**
     * From the result's isVerifyCaptcha; the captcha runs only when this is true and captchaId is
     * non-empty.
     */
    private var verifyCaptcha = false
    /**
     * Makes the non-fail path of startPhoneVerify show the auth tip at most once per fragment
     * instance.
     */
    private var phoneStateRequested = false
    /**
     * Created once in initData and passed into every captcha configuration built by startCaptcha.
     */
    private var captchaListener: CaptchaListener? = null
    /**
     * 更新提现状态
     */
    private fun updateWithdrawState(money: Double) {
        // Example: 0.2 disables withdraw and unchecks WeChat; picking 1.0 next re-enables withdraw
        // and, because the previous amount was low, unchecks WeChat again; going from 1.0 to 2.0
        // leaves the WeChat choice as it was.
        val isLow = money < 0.3
        if (isLow) {
            mViewModel.wechatChecked.value = false
            mViewModel.withdrawEnabled.value = false
            isLowAmount = true
        } else {
            if (isLowAmount) {
                mViewModel.wechatChecked.value = false
            }
            mViewModel.withdrawEnabled.value = true
            isLowAmount = false
        }
    }

    /**
     * 更新提现按钮文字
     */
    private fun updateWithdrawButtonText() {
        // showMoney false means the amount is still locked. Only the exact tomorrow-login text is
        // shown as is, and any other explText becomes the generic unlock label; a null showMoney
        // falls to the else branch.
        if (mViewModel.showMoney.value == false) {
            mViewModel.withdrawButtonText.value = if (explText == "明日登录解锁") {
                explText
            } else {
                "立即解锁提现"
            }
        } else {
            mViewModel.withdrawButtonText.value = "去提现"
        }
    }

    /**
     * 提交提现
     */
    private fun submitWithdraw() {
        // A checked WeChat switch sends pay way 1, otherwise 2; only the type "random" is passed
        // through, and every other type is sent as an empty string.
        val isWechatChecked = mViewModel.wechatChecked.value == true
        val type = if (withdrawType == "random") "random" else ""
        mViewModel.requestWithdraw(
            "1",
            withdrawId,
            (if (isWechatChecked) 1 else 2).toString(),
            type
        )
        // Cleared so the next redPaperResult emission counts as changed and refreshes the list
        // after the withdrawal.
        lastGoldListJson = ""
    }


    /**
     * 显示验证码弹窗
     * @param authType 1-手机号 2-验证码
     */
    private fun showVerifyDialog(authType: Int) {
        // A destroyed fragment has no usable activity for the dialog, so nothing is shown.
        if (isFragmentDestroy()) return

        val popup = VerifyDialog(mActivity, true).apply {
            setCanceledOnTouchOutside(true)
        }
        val inflate = View.inflate(mActivity, R.layout.dialog_withdraw_verify, null)
        val tvMsg = inflate.findViewById<TextView>(R.id.tv_msg)
        val verifyBtn = inflate.findViewById<Button>(R.id.verify_btn)
        val closeIv = inflate.findViewById<ImageView>(R.id.closeIv)
        val flAdContainer = inflate.findViewById<FrameLayout>(R.id.fl_ad_container)
        // The bottom banner is loaded only when the remote config switch is on; otherwise its
        // container is hidden.
        if (AppConfigHolder.isDialog_bottom_ad_switch()) {
            // 显示广告
            AdHelper.showBanner(
                mActivity,
                flAdContainer,
                AdBannerParams(
                    scenario = "安全验证弹窗底部",
                )
            )
        } else {
            // 隐藏广告
            flAdContainer.gone()
        }
        tvMsg.movementMethod = ScrollingMovementMethod.getInstance()
        // 设置说明文本
        tvMsg.text = Html.fromHtml(appViewModel().redPaperResult.value?.yzsm, Html.FROM_HTML_MODE_COMPACT)
        // The dialog closes first; authType 2 starts the captcha, and any other value goes to the
        // phone permission path.
        verifyBtn.setOnClickListener {
            popup.dismiss()
            if (authType == 2) startCaptcha() else requestPhonePermission()
        }
        closeIv.setOnClickListener {
            popup.dismiss()
        }
        popup.setContent(inflate)
        // Avoids calling show on a dialog that is already visible.
        if (!popup.isShowing) {
            popup.show()
        }
    }

    /**
     * 请求打开激励广告
     */
    private fun loadRewardAd(position: Int) {
        // Without an attached context nothing happens and no reward event follows.
        val activity = context as Activity?
        if (activity != null) {
            val bestInterFullRewardAdPresenter =
                BestInterFullRewardAdPresenter.get(activity)
            // The type 16000 is the same value onDpRewardEvent filters on, so only rewards from
            // this dispatcher reach that handler; position is the RewardEventType constant given
            // by the caller (LOGIN or AD_SWITCH here).
            val rewardDispatcher = RewardDispatcher(activity, 16000)
            rewardDispatcher.setTaskInfo(position, "", "")
            rewardDispatcher.setDialog(null)
            bestInterFullRewardAdPresenter.showAd(
                activity,
                rewardDispatcher.moduleName,
                RewardAdCallbackAdapter(rewardDispatcher)
            )
        }
    }


    private fun requestPhonePermission() {
        val activity = activity ?: return
        // 标记当前处于提现流程，登录成功后继续提现
        LocalStorage.putBoolean("IS_RED_PAPER_WITH_DRAW", true)
        val hasPermission = ContextCompat.checkSelfPermission(
            activity, Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED

        // With the permission already granted it goes straight to phone auth; otherwise the
        // launcher asks, and its callback takes the non-fail path of startPhoneVerify.
        if (hasPermission) {
            startPhoneVerify(
                isFailPhone = true, isPermissionRequested = true
            )
        } else {
            permissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
        }
    }

    /**
     * 开始手机号验证
     */
    private fun startPhoneVerify(isFailPhone: Boolean, isPermissionRequested: Boolean) {
        val activity = activity ?: return
        // The fail path shows phone auth every time; the other path shows the auth tip only once,
        // guarded by phoneStateRequested.
        if (isFailPhone) {
            RedPaperDialogs.get().showPhoneAuth(activity)
        } else {
            if (!this.phoneStateRequested) {
                RedPaperDialogs.get().showAuthTip(activity, isPermissionRequested)
                this.phoneStateRequested = true
            }
        }
    }


    private fun checkVerifyAndWithdraw() {
        // The checks run in a fixed order: video quota, captcha, phone, then a direct submit.
        // Integer division makes the first test mean "fewer videos than needed": day 2, need 3
        // gives 0, which is below 1, so the dialog opens; day 3, need 3 gives 1 and passes. A
        // needVideoCount of 0 skips the quota.
        if (needVideoCount != 0 && dayVideoCount / needVideoCount < 1) {
            activity?.let { activity ->
                withDrawNumDialog = AddWithDrawNumDialog(activity, dayVideoCount, needVideoCount)
                XPopup.Builder(activity)
                    .isRequestFocus(true)
                    .asCustom(withDrawNumDialog)
                    .show()
            }
        } else if (verifyCaptcha && !TextUtils.isEmpty(captchaId)) {
            // A null selection counts as not big; big amounts first show the explanation dialog,
            // small ones verify right away.
            val isBig: Boolean = selectedGold?.isBig ?: false
            if (isBig) {
                showVerifyDialog(2)
            } else {
                startCaptcha()
            }
        } else if (needPhoneVerify) {
            val isBig: Boolean = selectedGold?.isBig ?: false
            if (isBig) {
                showVerifyDialog(1)
            } else {
                requestPhonePermission()
            }
        } else {
            submitWithdraw()
        }
    }

    /**
     * A fresh configuration is built on each call from the current captchaId and verifyMode. Any
     * mode other than exactly "MODE_CAPTCHA" uses the no-sense intelligent mode, and the outcome
     * arrives in captchaListener.onValidate.
     */
    private fun startCaptcha() = with(CaptchaConfiguration.Builder()) {
        val captcha = captchaId(captchaId)
            .mode(if (verifyMode == "MODE_CAPTCHA") ModeType.MODE_CAPTCHA else ModeType.MODE_INTELLIGENT_NO_SENSE)
            .listener(captchaListener).size("small").timeout(10000)
            .debug(AppBuildConfig.isDebug()).build(mActivity).let {
                Captcha.getInstance().init(it)
            }
        captcha.validate()
    }


    /**
     * 初始化RecyclerView
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView() {
        // Three-column grid of withdrawal amounts.
        mDatabind.rvRedPaper.setupRecycler(
            GridLayoutManager(context, 3),
            redPaperAdapter,
            false
        )
        redPaperAdapter.setOnItemClickListener { _, _, position ->
            val data = redPaperAdapter.data

            // Copies the tapped item's settings into the same fields that the result observer
            // fills for item 0.
            selectedGold = data[position]
            withdrawId = data[position].withdrawId
            withdrawType = data[position].type
            selectedMoney = data[position].money
            mViewModel.showMoney.value = data[position].showMoney
            explText = data[position].explText
            needPhoneVerify = data[position].isVerifyPhone == 1
            captchaId = data[position].captchaId
            verifyMode = data[position].verifyMode
            // Keeps the locally incremented count when it is higher: local 4 with item 2 stays 4,
            // and item 5 raises it to 5.
            if (dayVideoCount <= data[position].dayVideo) {
                dayVideoCount = data[position].dayVideo
            }
            needVideoCount = data[position].needVideo
            updateWithdrawButtonText()
            updateWithdrawState(data[position].money)
            // 更新选中状态
            data.forEach { it.select = false }
            data[position].select = true
            redPaperAdapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        // Result of the server captcha check. On success the phone step still runs when needed,
        // because checkVerifyAndWithdraw stops at the captcha branch and never reached it.
        mViewModel.yiDunVerifyResult.observe(viewLifecycleOwner) {
            if (it.result == true) {
                if (needPhoneVerify) {//进行手机授权登陆
                    requestPhonePermission()
                } else {
                    submitWithdraw()
                }
            } else {
                ToastUtils2.showToast("验证失败")
            }
        }
        // An empty gold list is ignored completely, so every field keeps its earlier value.
        appViewModel().redPaperResult.observeInFragment(this) {
            if (isFragmentDestroy()) return@observeInFragment
            if (it.lList.userGoldList.isNotEmpty()) {
                verifyCaptcha = it.isVerifyCaptcha
                mViewModel.goldToYuan.value = it.goldToYuan
                balanceYuan = it.goldToYuan.toDouble()
                mViewModel.balanceText.value = "≈${it.userGoldNum}个"
                mViewModel.ruleUrl.value = it.glGuiZeUrl
                mViewModel.todayCountText.value = "今日已有${it.tiXianTaDayNum}人提现"
                mViewModel.sjtxSwitch.value = it.sjtxSwitch

                // The flag stays true once set, for example by a LOGIN reward event; a later
                // server value of false does not reset it.
                if (mViewModel.sjtxTodayFlag.value != true) {
                    mViewModel.sjtxTodayFlag.value = it.sjtxToday
                }
                isSjtxToday = it.sjtxToday
                payNum = it.payNum1

                // 只在数据发生变化时更新
                if (lastGoldListJson != it.lList.userGoldList.toString()) {
                    lastGoldListJson = it.lList.userGoldList.toString()
                    redPaperAdapter.setList(it.lList.userGoldList)
                    // Safe to index 0 because the list was checked non-empty above; the first item
                    // becomes the default selection.
                    redPaperAdapter.data[0].select = true
                    redPaperAdapter.notifyDataSetChanged()
                    selectedGold = it.lList.userGoldList[0]
                    withdrawId = it.lList.userGoldList[0].withdrawId
                    withdrawType = it.lList.userGoldList[0].type
                    selectedMoney = it.lList.userGoldList[0].money
                    mViewModel.showMoney.value = it.lList.userGoldList[0].showMoney
                    explText = it.lList.userGoldList[0].explText
                    needPhoneVerify = it.lList.userGoldList[0].isVerifyPhone == 1
                    captchaId = it.lList.userGoldList[0].captchaId
                    verifyMode = it.lList.userGoldList[0].verifyMode
                    // Unlike the grid click, this assigns the server count directly, replacing any
                    // local increments.
                    dayVideoCount = it.lList.userGoldList[0].dayVideo
                    needVideoCount = it.lList.userGoldList[0].needVideo
                    updateWithdrawButtonText()
                    updateWithdrawState(it.lList.userGoldList[0].money)
                }
            }
        }
        // Each WeChat auth code is exchanged for a token through the view model.
        appViewModel().wxCode.observeInFragment(this) {
            if (isFragmentDestroy()) return@observeInFragment
            mViewModel.requestWxToken(
                "YOUR_WECHAT_APP_ID",
                "YOUR_WECHAT_APP_SECRET",
                it,
                "authorization_code"
            )
        }
        mViewModel.openUrlEvent.observe(viewLifecycleOwner) {
            if (isFragmentDestroy()) return@observe
            UrlOpener.getInstance().openUrl(it, activity)
        }
        // 处理微信登录结果
        appViewModel().wxLoginResult.observeInFragment(this) {
            if (isFragmentDestroy()) return@observeInFragment
            // Logs in to the backend with the identifiers from the WeChat login result.
            mViewModel.loginWithWx(it.openId, it.accessToken, it.unionId)
        }
        // 监听易盾验证
        appViewModel().yiDunAuth.observeInFragment(this) {
            if (isFragmentDestroy()) return@observeInFragment
            // Sends the token pair to the view model for verification.
            mViewModel.verifyYiDun(it.token, it.accessToken)
        }
        appViewModel().loginStateChanged.observeInFragment(this) {
            if (isFragmentDestroy()) return@observeInFragment
            // A successful login continues the withdrawal only when requestPhonePermission set the
            // persisted flag; a failed login shows the auth tip again.
            if (it == true) {
                //判断是否是提现流程
                val isWithDraw =
                    LocalStorage.getBoolean("IS_RED_PAPER_WITH_DRAW")
                if (isWithDraw) {
                    submitWithdraw()
                }
            } else {
                RedPaperDialogs.get().showAuthTip(mActivity, false)
            }
        }

    }

    override fun initData() {
        // The guard keeps one listener instance if initData runs again.
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    when (closeType) {
                        // 用户点击关闭验证码
                        CloseType.USER_CLOSE -> LogUtils.logDebug(
                            TAG,
                            "YiDunVerify onClose 用户关闭验证码 "
                        )

                        // 验证成功，自动关闭验证码
                        CloseType.VERIFY_SUCCESS_CLOSE -> LogUtils.logDebug(
                            TAG,
                            "YiDunVerify onClose 校验通过，流程自动关闭 "
                        )

                        // loading框关闭
                        CloseType.TIP_CLOSE -> LogUtils.logDebug(
                            TAG,
                            "YiDunVerify onClose loading关闭"
                        )

                        else -> {}
                    }
                }

                override fun onError(code: Int, msg: String) {
                    LogUtils.logDebug(TAG, "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    LogUtils.logDebug(TAG, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    LogUtils.logDebug(
                        TAG,
                        "YiDunVerify result = $result validate = $validate msg = $msg"
                    )
                    // The validate string goes to the server check even when empty; the verdict
                    // comes back through yiDunVerifyResult.
                    mViewModel.checkCaptcha(validate, captchaId)
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtils.logDebug(TAG, "YiDunVerify 验证成功 ")
                    } else {
                        LogUtils.logDebug(TAG, "YiDunVerify 验证失败 ")
                        ToastUtils2.showToast("验证失败")
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Binds the click handlers and view model for the layout's data binding.
        mDatabind.click = ClickProxy()
        mDatabind.viewModel = mViewModel
        // The guard avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Must be registered during view setup, before the fragment is started, as the Activity
        // Result API requires.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (!isGranted) {
                ToastUtils2.showLongToast("缺少该权限可能导致一键验证失败!")
            }
            // 无论是否授权，都拉起登录弹窗
            startPhoneVerify(
                isFailPhone = false, isPermissionRequested = true
            )
        }
        // 已有权限时提前弹出一次授权提示
        val hasPermission = ContextCompat.checkSelfPermission(
            mActivity, Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED
        // With the permission already granted, the auth tip is shown once up front, which also
        // sets phoneStateRequested so later non-fail calls skip it.
        if (hasPermission) {
            startPhoneVerify(
                isFailPhone = false, isPermissionRequested = false
            )
        }
        initRecyclerView()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_red_paper
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * MAIN_ORDERED delivers on the main thread in posting order; only type 16000 events, from this
     * fragment's RewardDispatcher, are handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDpRewardEvent(event: RewardEvent) {
        if (isFragmentDestroy() || mViewModel == null || event.type != 16000)
            return

        when (event.subType) {
            RewardEventType.LOGIN -> {
                // A LOGIN reward marks today's login unlock and sets the shared phone-verify flag.
                mViewModel.sjtxTodayFlag.value = true
                appViewModel().phoneVerifyFlag.value = true
            }

            RewardEventType.VIDEO -> {
                // 观看激励视频
                dayVideoCount++
                withDrawNumDialog?.updateProgress(dayVideoCount, needVideoCount)
            }

            RewardEventType.AD_SWITCH -> {
                // An AD_SWITCH reward asks the shared model to refresh.
                appViewModel().sjtxRefresh.value = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Data-binding click target, set on the binding in initView.
     */
    inner class ClickProxy {
        /**
         * 关闭微信提现
         */
        fun onSwitchOff() {
            mViewModel.wechatChecked.value = false
        }

        /**
         * 开启微信提现
         */
        fun onSwitchOn() {
            mViewModel.wechatChecked.value = true
        }

        fun onAdSwitchClick() {
            // The reward ad is offered only while today's unlock has not happened.
            if (!isSjtxToday) {
                loadRewardAd(RewardEventType.AD_SWITCH)
            }
        }

        /**
         * 提现按钮点击
         */
        fun onWithdrawClick() {
            // Nothing is selected until a result or a grid click sets withdrawId.
            if (TextUtils.isEmpty(withdrawId)) return

            StatTracker.getInstance().track(AppBuildConfig.app, "hongbaodrawout_click")
            // A locked amount either shows the tomorrow text or plays a LOGIN reward ad; a
            // withdrawal never starts from here.
            if (mViewModel.showMoney.value == false) {
                if (explText == "明日登录解锁") {
                    ToastUtils2.showToast(explText)
                    return
                } else {
                    loadRewardAd(RewardEventType.LOGIN)
                    return
                }
            }

            // Example: choosing 5.0 with a balance of 3.2 shows the insufficient-balance toast.
            if (selectedMoney > balanceYuan) {
                ToastUtils2.showToast("红包不足")
                return
            }
            if (payNum <= 0) {
                ToastUtils2.showToast("今日付款次数超过限制，请明日再来！")
                return
            }

            // The auth tip is shown on every click that passes the checks above.
            RedPaperDialogs.get().showAuthTip(mActivity, false)

            if (mViewModel.wechatChecked.value == true) {
                // Counts as logged in if either the persisted flag or the live state is set;
                // otherwise WeChat login starts instead of the withdrawal.
                if (LocalStorage.getBoolean(
                        "IS_SUCCESS_WECHAT"
                    ) || appViewModel().wxLoggedIn.value == true
                ) {
                    checkVerifyAndWithdraw()
                } else {
                    WechatLoginManager.getInstance().login(activity)
                }
            } else {
                if (LocalStorage.getBoolean(
                        "IS_SUCCESS_ALIPAY"
                    ) || appViewModel().alipayLoggedIn.value == true
                ) {
                    checkVerifyAndWithdraw()
                } else {
                    // Without an Alipay login, the Alipay binding flow starts instead of the
                    // withdrawal.
                    mViewModel.withdrawByAlipay()
                }
            }
        }
    }
}
