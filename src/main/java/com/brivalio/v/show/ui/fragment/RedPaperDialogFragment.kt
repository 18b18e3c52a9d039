/*
 * Shows a grid of withdrawal options and takes a withdraw tap through its checks before asking
 * RedPaperViewModel to pay out; TYPE 1 shows the red-paper list and any other TYPE shows the
 * gold-coin list. Server data arrives as a RedPaperModel.Result through redPaperResultEvent.
 * handleWithDrawResult copies it into view-model LiveData and into fields that mirror the selected
 * option, and item taps overwrite the same fields. A tap on withdraw runs
 * WithdrawActions.onWithdrawClick and then startCheck, which may show an explanation dialog, a
 * captcha or a phone login before requestWithdraw. Results of those steps come back later through
 * view-model LiveData, app-wide events and an EventBus subscription.
 */
package com.brivalio.v.show.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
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
import com.garrilix.common.app.AppBuildConfig
import com.garrilix.common.app.appEvents
import com.garrilix.common.dialog.VerifyDialog
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.event.RewardEventType
import com.garrilix.common.model.videoshow.RedPaperModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecycler
import com.lxj.xpopup.XPopup
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.GoldCoinAdapter
import com.brivalio.v.show.adapter.RedPaperAdapter
import com.brivalio.v.show.databinding.FragmentRedPaperDialogBinding
import com.brivalio.v.show.ui.dialog.AddWithDrawNumDialog
import com.brivalio.v.show.viewmodel.RedPaperViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdConfig
import unnamed.AdHelper
import unnamed.AppConfigHolder
import unnamed.WechatLoginManager
import unnamed.LocalStorage
import unnamed.LogUtils
import unnamed.OneKeyLogin
import unnamed.StatTracker
import unnamed.ToastUtils2

/**
 * Each adapter change calls notifyDataSetChanged after flipping isSelect on every item, so the
 * lint warning for that call is suppressed for the whole class.
 */
@SuppressLint("NotifyDataSetChanged")
class RedPaperDialogFragment :
    BaseDbFragment<RedPaperViewModel, FragmentRedPaperDialogBinding>() {

    private val redPaperAdapter by lazy { RedPaperAdapter() }
    private val goldCoinAdapter by lazy { GoldCoinAdapter() }
    /**
     * Registered in initView; requestReadPhoneState launches it only when READ_PHONE_STATE is
     * missing.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    /**
     * Amount of the selected option. updateButtonMode compares it with exchangeRate to choose
     * between earn mode and withdraw mode.
     */
    private var withDrawMoney: Double = 0.0

    private val TAG = "RedPaperDialogFragment"
    /**
     * Id sent to the server for the selected option. onWithdrawClick rejects a tap while it is
     * still empty.
     */
    private var withdrawId: String = ""
    private var captchaId: String = ""
    private var verifyMode: String = ""

    private var withdrawType: String? = null
    private var exchangeRate = 0.0

    private var addPopup: AddWithDrawNumDialog? = null
    /**
     * Videos watched today. It starts from dayVideo and rises with each matching reward event;
     * onWithdrawClick compares it with needVideoNum.
     */
    private var videoNum = 0
    private var needVideoNum = 0
    /**
     * Taken from payNum1 or payNum2 by tab. onWithdrawClick stops with an error toast when it is
     * zero or below.
     */
    private var payNum = 0
    private var isNeedVerifyPhone = false
    private var explText: String? = null
    /**
     * Set after the first non-prelogin startLogin, so later calls of that kind do nothing.
     */
    private var hasPer = false
    /**
     * Selected gold-coin option (tab other than 1). startCheck reads its isBig.
     */
    private var isSelect: RedPaperModel.Result.LList.UserYb? = null
    /**
     * Selected red-paper option (tab 1). startCheck reads its isBig.
     */
    private var selectGold: RedPaperModel.Result.LList.UserGold? = null

    //默认是红包提现1，1代表红包，其他代表金元宝
    private var tabType: Int = 1
    /**
     * Latest server result. showWithDrawVerifyCode also reads its yzsm text for the explanation
     * dialog.
     */
    private var resultBean: RedPaperModel.Result? = null

    override fun initData() {
        // Uses the event's current value so data posted before this fragment existed is shown at
        // once. Later values arrive through the observer in createObserver.
        resultBean = appEvents().redPaperResultEvent.value
        resultBean?.let { handleWithDrawResult(it) }

        // The listener is created once and kept in captchaListener, and showYiDunVerify passes it
        // to each new captcha configuration.
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    LogUtils.info(TAG, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    LogUtils.info(TAG, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // The token goes to the server even when it is empty. The outcome comes back
                    // through verifyResult, whose observer continues with the phone check or the
                    // withdraw.
                    mViewModel.verifyCaptcha(validate, captchaId)
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtils.info(TAG, "YiDunVerify 验证成功 ")
                    } else {
                        LogUtils.info(TAG, "YiDunVerify 验证失败 ")
                        ToastUtils2.showError("验证失败")
                    }
                }

                override fun onError(code: Int, msg: String) {
                    LogUtils.info(TAG, "YiDunVerify code = $code msg = $msg")
                }

                override fun onClose(closeType: Captcha.CloseType) {
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE -> {
                            LogUtils.info(TAG, "YiDunVerify onClose 用户关闭验证码 ")
                        }

                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> {
                            LogUtils.info(TAG, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        }

                        Captcha.CloseType.TIP_CLOSE -> {
                            LogUtils.info(TAG, "YiDunVerify onClose loading关闭")
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * 已有读取手机状态权限时预取号，否则申请该权限
     */
    private fun requestReadPhoneState() {
        activity?.let {
            // Clears the flag that the withdrawPermissionEvent observer checks. While it is false,
            // that event leads to requestWithdraw.
            LocalStorage.encode("IS_RED_PAPER_WITH_DRAW", false)
            if (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // With the permission already granted, only a prelogin is started here. The full
                // login is done by the permission callback or by initView.
                startLogin(true, true)
            } else {
                // The callback registered in initView runs the full login whether or not the user
                // grants the permission.
                permissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
            }
        }
    }

    private fun showYiDunVerify() {
        // Built anew on each call so the captchaId and verifyMode of the option selected at that
        // moment are used. Any verifyMode other than MODE_CAPTCHA gives the intelligent no-sense
        // mode.
        val build = CaptchaConfiguration.Builder()
            .captchaId(captchaId)
            .size("small")
            .mode(
                if (verifyMode == "MODE_CAPTCHA") CaptchaConfiguration.ModeType.MODE_CAPTCHA
                else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
            )
            .listener(captchaListener)
            .timeout(10000L)
            .debug(AppBuildConfig.app.isDebugMode())
            .build(mActivity)
        // Re-initialises the shared Captcha instance with this configuration and then starts
        // validation. The result reaches captchaListener.onValidate.
        Captcha.getInstance().init(build).validate()
    }

    private fun startLogin(isPreLogin: Boolean, show: Boolean) {
        activity?.let {
            if (isPreLogin) {
                OneKeyLogin.instance.preLogin(it)
            } else {
                // The hasPer guard limits the full login to one call per fragment instance. If
                // initView already logged in because the permission was granted, the permission
                // callback's call does nothing.
                if (!hasPer) {
                    OneKeyLogin.instance.login(it, show)
                    hasPer = true
                }
            }
        }
    }

    /**
     * Explanation dialog shown before large withdrawals. Type 2 continues with the captcha when
     * the button is pressed, and any other type continues with the phone-state request and login.
     */
    private fun showWithDrawVerifyCode(type: Int) {
        // The dialog needs mActivity and the fragment's state, so nothing is built after
        // destruction.
        if (isFragmentDestroy()) return

        val dialog = VerifyDialog(mActivity, true)
        dialog.setCanceledOnTouchOutside(true)
        val inflate = View.inflate(mActivity, R.layout.dialog_withdraw_verify, null)
        val msg = inflate.findViewById<TextView>(R.id.tv_msg)
        val btnClick = inflate.findViewById<Button>(R.id.verify_btn)
        val closeImg = inflate.findViewById<ImageView>(R.id.closeIv)
        val adContainer = inflate.findViewById<FrameLayout>(R.id.fl_ad_container)
        // The bottom ad is loaded only when the remote config switch is on; otherwise its
        // container is hidden so it takes no space.
        if (AppConfigHolder.instance.isDialog_bottom_ad_switch) {
            AdHelper.instance.showAd(
                mActivity,
                adContainer,
                AdConfig(adCodeName = "安全验证弹窗底部")
            )
        } else {
            adContainer.gone()
        }
        // Lets long explanation text scroll inside its TextView.
        msg.movementMethod = ScrollingMovementMethod.getInstance()
        // On API 24 and above the yzsm HTML is parsed with the compact mode. Older devices show
        // the raw string without parsing.
        val yzsm =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                resultBean?.yzsm,
                Html.FROM_HTML_MODE_COMPACT
            ) else resultBean?.yzsm
        msg.text = yzsm
        btnClick.setOnClickListener {
            dialog.dismiss()
            if (type == 2) {
                showYiDunVerify()
            } else {
                requestReadPhoneState()
            }
        }
        closeImg.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContent(inflate)
        // Guards against showing the same dialog twice.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // EventBus throws if the same subscriber is registered twice, so registration is skipped
        // when it already exists. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault()
            .register(this)
        // The layout's click bindings call into WithdrawActions.
        mDatabind.click = WithdrawActions()
        mDatabind.vm = mViewModel
        arguments?.let {
            // Read from the arguments set by newInstance; a missing TYPE reads as 0 and selects
            // the gold-coin list.
            tabType = it.getInt("TYPE")
        }
        if (tabType == 1) {
            initRedPaperList()
            mViewModel.title.value = "红包余额(元)"
        } else {
            initGoldCoinList()
            mViewModel.title.value = "金元宝余额(个)"
        }

        // Registered during view setup, as the Activity Result API requires registration before
        // the fragment is started.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (!it) {
                ToastUtils2.showShort("缺少该权限可能导致一键验证失败!")
            }
            // Runs even when the permission is denied, after warning that one-tap verification may
            // fail.
            startLogin(false, true)
        }

        if (ContextCompat.checkSelfPermission(
                mActivity,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Logs in without showing UI only when the permission is already held; this also sets
            // hasPer.
            startLogin(false, false)
        }
    }

    /**
     * 处理提现结果
     */
    private fun handleWithDrawResult(result: RedPaperModel.Result) {
        // Tab 1 fills the red-paper adapter from userGoldList. Any other tab fills the gold-coin
        // adapter from userYbList. An empty or null list returns early and leaves every field and
        // LiveData as it was.
        when (tabType) {
            1 -> {
                if (result.lList.userGoldList.isNullOrEmpty()) return
                isNeedVerifyYiDun = result.isVerifyCaptcha
                mViewModel.balance.value = result.goldToYuan
                exchangeRate = result.goldToYuan.toDouble()
                mViewModel.yuan.value = "≈" + result.userGoldNum + "个"
                mViewModel.ruleUrl.value = result.glGuiZeUrl
                mViewModel.todayNum.value = "今日已有" + result.tiXianTaDayNum + "人提现"
                mViewModel.isTodayPhone.value = result.sjtxSwitch
                // Once lastPhone is true, a later result can't turn it back to false.
                if (mViewModel.lastPhone.value != true) {
                    mViewModel.lastPhone.value = result.sjtxToday
                }

                payNum = result.payNum1
                redPaperAdapter.setList(result.lList.userGoldList)
                // The first option is preselected. The following fields copy it, so a withdraw tap
                // without any item tap uses index 0.
                redPaperAdapter.data[0].isSelect = true
                redPaperAdapter.notifyDataSetChanged()
                selectGold = result.lList.userGoldList[0]
                withdrawId = result.lList.userGoldList[0].withdrawId
                withDrawMoney = result.lList.userGoldList[0].money
                mViewModel.money.value = result.lList.userGoldList[0].showMoney
                isNeedVerifyPhone = result.lList.userGoldList[0].isVerifyPhone == 1
                captchaId = result.lList.userGoldList[0].captchaId
                verifyMode = result.lList.userGoldList[0].verifyMode
                videoNum = result.lList.userGoldList[0].dayVideo
                needVideoNum = result.lList.userGoldList[0].needVideo
                updateButtonMode()
                updateSmallBigMoney(result.lList.userGoldList[0].money)
            }

            else -> {
                if (result.lList.userYbList.isNullOrEmpty()) return
                isNeedVerifyYiDun = result.isVerifyCaptcha
                mViewModel.balance.value = result.userYbNum
                mViewModel.yuan.value = "≈" + result.ybToYuan + "元"
                mViewModel.ybRuleUrl.value = result.ybGuiZeUrl
                exchangeRate = result.ybToYuan.toDouble()

                // This branch sets no money LiveData, withdrawType or video counters; those keep
                // their earlier values.
                payNum = result.payNum2
                goldCoinAdapter.setList(result.lList.userYbList)
                goldCoinAdapter.data[0].isSelect = true
                goldCoinAdapter.notifyDataSetChanged()
                isSelect = result.lList.userYbList[0]
                withdrawId = result.lList.userYbList[0].id.toString()
                withDrawMoney = result.lList.userYbList[0].money
                captchaId = result.lList.userYbList[0].captchaId
                verifyMode = result.lList.userYbList[0].verifyMode
                isNeedVerifyPhone = result.lList.userYbList[0].isVerifyPhone == 1
                updateButtonMode()
                updateSmallBigMoney(result.lList.userYbList[0].money)
            }
        }
    }

    /**
     * 修改按钮展示状态
     */
    private fun updateButtonMode() {
        // A strict comparison. Example on tab 1: option money 5.0 against goldToYuan 3.2 gives
        // earn mode, while 3.2 against 3.2 gives withdraw mode.
        if (withDrawMoney > exchangeRate) {
            mViewModel.isEarn.value = true
            mViewModel.withdrawText.value = "立即赚钱"
        } else {
            mViewModel.isEarn.value = false
            mViewModel.withdrawText.value = "去提现"
        }
    }

    /**
     * 修改最小提现金额
     */
    private var control = false
    /**
     * Example: choosing 0.1 and then 1.0 leaves wechatSelected false both times. Choosing 1.0 and
     * then 2.0 leaves it untouched on the second choice. Any amount under 0.3 also hides the
     * withdraw text.
     */
    private fun updateSmallBigMoney(money: Double) {
        if (money < 0.3) {
            mViewModel.wechatSelected.value = false
            mViewModel.canWithDrawText.value = false
            control = true
        } else {
            if (control) {
                mViewModel.wechatSelected.value = false
            }
            mViewModel.canWithDrawText.value = true
            control = false
        }
    }

    private fun initGoldCoinList() {
        mDatabind.rvRedPaper.setupRecycler(
            GridLayoutManager(context, 3),
            goldCoinAdapter,
            false
        )
        goldCoinAdapter.apply {
            // Copies the tapped gold-coin option into the selection fields, recomputes the button
            // and minimum-amount state, then moves the isSelect mark to the tapped item.
            setOnItemClickListener { _, _, position ->
                val data = data
                isSelect = data[position]
                withdrawId = data[position].id.toString()
                withDrawMoney = data[position].money
                captchaId = data[position].captchaId
                verifyMode = data[position].verifyMode

                isNeedVerifyPhone = data[position].isVerifyPhone == 1
                updateButtonMode()
                updateSmallBigMoney(data[position].money)
                data.forEach { it.isSelect = false }
                data[position].isSelect = true
                notifyDataSetChanged()
            }
        }
    }

    private fun initRedPaperList() {
        mDatabind.rvRedPaper.setupRecycler(
            GridLayoutManager(context, 3),
            redPaperAdapter,
            false
        )
        redPaperAdapter.apply {
            // Copies the tapped red-paper option into the selection fields, unlike the gold-coin
            // handler, which also sets the money LiveData, withdrawType and explText.
            setOnItemClickListener { _, _, position ->
                val data = data
                selectGold = data[position]
                withdrawId = data[position].withdrawId
                withdrawType = data[position].type
                withDrawMoney = data[position].money
                mViewModel.money.value = data[position].showMoney
                explText = data[position].explText
                isNeedVerifyPhone = data[position].isVerifyPhone == 1
                captchaId = data[position].captchaId
                verifyMode = data[position].verifyMode
                // videoNum is only raised here, never lowered, so counts added by reward events
                // survive a change of option.
                if (videoNum <= data[position].dayVideo) {
                    videoNum = data[position].dayVideo
                }
                needVideoNum = data[position].needVideo
                updateButtonMode()
                updateSmallBigMoney(data[position].money)

                data.forEach { it.isSelect = false }
                data[position].isSelect = true
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Taken from isVerifyCaptcha of each result. When true, startCheck uses the captcha path
     * before the phone path.
     */
    private var isNeedVerifyYiDun = false
    private var captchaListener: CaptchaListener? = null

    private fun requestWithdraw() {
        val wechatSelected = mViewModel.wechatSelected.value
        // A null wechatSelected counts as not selected and gives payType 2.
        val payType = if (wechatSelected == true) 1 else 2//1:微信 2:支付宝
        // Sends the tab as the withdraw type string. This is the last step of every path through
        // startCheck, verifyResult and withdrawPermissionEvent.
        mViewModel.withdraw(tabType.toString(), withdrawId, payType.toString(), "")
    }

    /**
     * 大额提现先弹出安全验证说明，再按配置做易盾验证或手机号验证
     */
    private fun startCheck() {
        // isBig is read from the option selected for the current tab; a null selection counts as
        // not big.
        val isBigMoney = if (tabType == 1) {
            selectGold?.isBig == true
        } else {
            isSelect?.isBig == true
        }
        // Captcha takes priority over phone verification. A big option first shows the explanation
        // dialog, type 2 for captcha and type 1 for phone, and with neither check needed the
        // withdraw is sent at once.
        if (isNeedVerifyYiDun) {
            if (isBigMoney) {
                showWithDrawVerifyCode(2)
            } else {
                showYiDunVerify()
            }
        } else if (isNeedVerifyPhone) {
            if (isBigMoney) {
                showWithDrawVerifyCode(1)
            } else {
                requestReadPhoneState()
            }
        } else {
            requestWithdraw()
        }
    }

    override fun createObserver() {
        super.createObserver()

        // Clears the selection mark in both adapters. The selection fields keep their last values.
        appEvents().selectionResetEvent.observeInFragment(this) {
            redPaperAdapter.data.forEach {
                it.isSelect = false
            }
            goldCoinAdapter.data.forEach {
                it.isSelect = false
            }
            redPaperAdapter.notifyDataSetChanged()
            goldCoinAdapter.notifyDataSetChanged()
        }

        // A successful deposit resets the selection by posting to the reset event observed above.
        appEvents().depositSuccessEvent.observeInFragment(this) { depositSuccess ->
            appEvents().selectionResetEvent.value = true
        }

        mViewModel.verifyResult.observe(viewLifecycleOwner) {
            // After a passed captcha, phone verification still runs when the selected option needs
            // it, otherwise the withdraw is sent.
            if (it.result == true) {
                if (isNeedVerifyPhone) {
                    requestReadPhoneState()
                } else {
                    requestWithdraw()
                }
            } else {
                ToastUtils2.showError("验证失败")
            }
        }

        appEvents().wechatAuthCodeEvent.observeInFragment(this) {
            if (!isFragmentDestroy()) {
                mViewModel.wechatLogin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", it, "authorization_code")
            }
        }

        mViewModel.toastMessage.observe(viewLifecycleOwner) {
            if (!isFragmentDestroy()) {
                ToastUtils2.instance.showMessage(it, activity)
            }
        }

        // Forwards payment callback data to the server through the view model while the fragment
        // is alive.
        appEvents().payCallbackEvent.observeInFragment(this) {
            if (!isFragmentDestroy()) {
                mViewModel.submitPayResult(it.orderId, it.payType, it.payAmount)
            }
        }

        // Passes the tokens from one-tap authentication to the view model.
        appEvents().yiDunAuthEvent.observeInFragment(this) {
            if (!isFragmentDestroy()) {
                mViewModel.authYiDun(it.token, it.accessToken)
            }
        }

        appEvents().withdrawPermissionEvent.observeInFragment(this) {
            if (!LocalStorage.decodeBool("IS_RED_PAPER_WITH_DRAW")) {
                requestWithdraw()
            }
        }

        // Each new server result replaces resultBean and re-applies the whole list, which resets
        // the selection to the first option.
        appEvents().redPaperResultEvent.observeInFragment(this) {
            if (!isFragmentDestroy()) {
                resultBean = it
                resultBean?.let { bean -> handleWithDrawResult(bean) }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 用于接受每日视频广告奖励回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDpRewardEvent(event: RewardEvent) {
        if (!isFragmentDestroy()) {
            mViewModel?.run {
                // Only events of type 16000 with the REWARD_VIDEO reward type count. Each one adds
                // a video and refreshes the progress popup if it has been created.
                if (event.type == 16000 && event.rewardType == RewardEventType.REWARD_VIDEO) {
                    videoNum++
                    addPopup?.updateProgress(videoNum, needVideoNum)
                }
            }
        }
    }

    /**
     * Bound as the layout's click handler. The payment-choice methods switch wechatSelected, which
     * requestWithdraw turns into the pay type.
     */
    inner class WithdrawActions {
        fun onWithdrawClick() {
            if (TextUtils.isEmpty(withdrawId)) {
                ToastUtils2.showError("数据错误")
                return
            }
            StatTracker.instance.track(AppBuildConfig.app, "yuanbaodrawout_click")
            // In earn mode the tap only posts the withdrawId, a selection reset and the current
            // tab to app events, and no withdraw is sent.
            if (withDrawMoney > exchangeRate) {//立即赚钱
                appEvents().withdrawIdEvent.value = withdrawId
                appEvents().selectionResetEvent.value = true
                appEvents().fragmentTypeEvent.value = tabType
                return
            }
            //是否完成视频数量
            val isFinishVideo: Boolean =
                needVideoNum == 0 || (videoNum / needVideoNum) >= 1

            if (!isFinishVideo) {
                activity?.let {
                    val popup = AddWithDrawNumDialog(it, videoNum, needVideoNum)
                    // Kept so onDpRewardEvent can update this popup's progress.
                    addPopup = popup
                    XPopup.Builder(it)
                        .dismissOnTouchOutside(true)
                        .asCustom(popup)
                        .show()
                }
                return
            }

            if (payNum <= 0) {
                ToastUtils2.showError("今日付款次数超过限制，请明日再来！")
                return
            }
            // Called on each tap that passes the earlier checks, without showing UI, before the
            // payment account check.
            OneKeyLogin.instance.login(mActivity, false)
            when (mViewModel.wechatSelected.value) {
                true -> {
                    val wechatAuthorized = LocalStorage.decodeBool("IS_SUCCESS_WECHAT")
                    // Either the stored flag or the live success state counts as authorised;
                    // otherwise WeChat authorisation starts, and its code comes back through
                    // wechatAuthCodeEvent.
                    if (wechatAuthorized || appEvents().wechatSuccessState.value == true) {
                        startCheck()
                    } else {
                        WechatLoginManager.getInstance().startWechatAuth(activity)
                    }
                }

                else -> {
                    val alipayAuthorized = LocalStorage.decodeBool("IS_SUCCESS_ALIPAY")
                    // Same rule for the Alipay path; without authorisation the view model starts
                    // account binding, and startCheck is not called on this tap.
                    if (alipayAuthorized || appEvents().alipaySuccessState.value == true) {
                        startCheck()
                    } else {
                        mViewModel.bindAlipay()
                    }
                }
            }
        }

        /**
         * 清空选择支付
         */
        fun clearVerifyFlag() {
            mViewModel.wechatSelected.value = false
        }

        /**
         * 设置选择支付
         */
        fun setVerifyFlag() {
            mViewModel.wechatSelected.value = true
        }
    }

    companion object {
        /**
         * TYPE 1 gives the red-paper list and any other value gives the gold-coin list, as read in
         * initView.
         */
        fun newInstance(type: Int) = RedPaperDialogFragment().apply {
            arguments = Bundle().apply { putInt("TYPE", type) }
        }
    }


}
