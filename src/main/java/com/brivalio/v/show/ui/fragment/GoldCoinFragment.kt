/*
 * Lets the user pick a withdrawal tier from a grid of coin options and runs a chain of checks
 * before asking the view model to pay out. The app-wide red-paper result fills the grid and the
 * limits. A tap copies the chosen item's id, amount, captcha id, verify mode and phone flag into
 * fields that startVerification later reads to choose a captcha, a phone-permission step (behind
 * an explanatory dialog for items flagged big) or a direct submit. LiveData observers in
 * createObserver receive each step's result and resume the chain. initData must build
 * captchaListener before startCaptcha runs, and initView must register permissionLauncher before
 * requestPhonePermission uses it.
 */
package com.brivalio.v.show.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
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
import com.garrilix.common.app.AppBuildConfig
import com.garrilix.common.app.getAppViewModel
import com.garrilix.common.dialog.VerifyDialog
import com.garrilix.common.model.videoshow.RedPaperModel.Result.LList.UserYb
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecycler
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.GoldCoinAdapter
import com.brivalio.v.show.databinding.FragmentGoldCoinBinding
import com.brivalio.v.show.viewmodel.RedPaperViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.AdConfig
import unnamed.AdHelper
import unnamed.AppConfigHolder
import unnamed.LocalStorage
import unnamed.LogUtils
import unnamed.ShareHelper
import unnamed.StatTracker
import unnamed.ToastUtils2
import unnamed.WechatLoginManager

class GoldCoinFragment : BaseDbFragment<RedPaperViewModel, FragmentGoldCoinBinding>() {
    /**
     * Set from result.isVerifyCaptcha; startVerification checks it before verifyPhone, so a
     * captcha takes priority over the phone step.
     */
    private var verifyCaptcha = false //是否需要验证码验证
    private var verifyPhone = false
    /**
     * Copied from payNum2 of the red-paper result; onWithdraw refuses to continue while it is zero
     * or below.
     */
    private var payNum = 0
    /**
     * Remembers that the last chosen tier was under 0.3, so that the next tier of 0.3 or more
     * resets agreeChecked once.
     */
    private var lowBalance = false //标识当前是否处于元宝不足状态
    override fun layoutId(): Int {
        return R.layout.fragment_gold_coin
    }

    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    private val goldCoinAdapter by lazy { GoldCoinAdapter() }
    private val tag = "GoldCoinFragment"
    /**
     * String form of the last list put into the grid; an identical list arriving again leaves the
     * grid and the selection alone.
     */
    private var lastUserYbList:String = ""
    private var ybToYuan = 0.0
    private var selectedUserYb: UserYb? = null //选中的提现档位
    /**
     * Gates showAd so that the non-reward interstitial is shown at most once per fragment
     * instance.
     */
    private var permissionRequested = false // 插屏广告是否已展示过
    private var captchaListener: CaptchaListener? = null
    private var selectedId: String = ""
    private var captchaId = ""
    private var verifyMode = ""
    private var selectedMoney = 0.0

    /**
     * Builds a new configuration on each call from the current captchaId and verifyMode; any
     * verifyMode other than "MODE_CAPTCHA" selects the intelligent no-sense mode.
     */
    private fun startCaptcha() {
        val captchaConfiguration: CaptchaConfiguration = CaptchaConfiguration.Builder()
            .captchaId(captchaId)
            .size("small")
            .mode(
                if (verifyMode == "MODE_CAPTCHA") CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
            )
            .listener(captchaListener)
            .timeout(10000L)//ms
            .debug(AppBuildConfig.isDebug())
            .build(mActivity)

        // The outcome of validate() arrives asynchronously in captchaListener.onValidate.
        val captcha = Captcha.getInstance().init(captchaConfiguration)//初始化验证码对象，并配置信息
        captcha.validate()//客户端启动验证
    }


    override fun initData() {
        // 初始化 Captcha 验证监听
        if (captchaListener == null) {
            // Built only while null, so repeated initData calls keep the same listener.
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE -> {// 用户关闭验证码
                            LogUtils.d(tag, "YiDunVerify onClose 用户关闭验证码 ")
                        }

                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> {// 校验通过，流程自动关闭
                            LogUtils.d(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        }

                        Captcha.CloseType.TIP_CLOSE -> {// loading关闭
                            LogUtils.d(tag, "YiDunVerify onClose loading关闭")
                        }
                    }
                }

                override fun onError(code: Int, msg: String) {
                    LogUtils.d(tag, "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    LogUtils.d(tag, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    LogUtils.d(
                        tag, "YiDunVerify result = " + result + " validate = " + validate + " msg = " + msg
                    )

                    // The token is sent for server-side checking even when it is empty; the
                    // server's verdict comes back through the verifyResult observer.
                    mViewModel.submitCaptchaValidate(validate, captchaId)//二次验证
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtils.d(tag, "YiDunVerify 验证成功 ")
                    } else {
                        LogUtils.d(tag, "YiDunVerify 验证失败 ")
                        ToastUtils2.showError("验证失败")
                    }
                }
            }
        }
    }

    //启动验证(通过点该点击验证，或直接提交申请
    private fun startVerification() {
        // Order: captcha, then phone, then a direct submit. For example, an item with isBig true
        // and verifyCaptcha true opens the dialog in mode 2, whose button then runs startCaptcha.
        if (verifyCaptcha) {
            if(selectedUserYb?.isBig == true){
                showVerifyDialog(2)
            } else{
                startCaptcha()
            }
        } else if (verifyPhone){
            if(selectedUserYb?.isBig == true){
                showVerifyDialog(1)
            } else{
                requestPhonePermission()
            }
        } else {
            submitWithdraw()
        }
    }


    // 显示验证弹窗
    private fun showVerifyDialog(mode:Int) {
        // The dialog and its views are built on mActivity, so nothing is shown once the fragment
        // is gone.
        if (isFragmentDestroy()) return
        val verifyDialog = VerifyDialog(mActivity, true)
        verifyDialog.setCanceledOnTouchOutside(true)
        val dialogView = View.inflate(mActivity, R.layout.dialog_withdraw_verify, null)
        val tvMessage = dialogView.findViewById<TextView>(R.id.tv_msg)
        val btnVerify = dialogView.findViewById<Button>(R.id.verify_btn)
        val consClose = dialogView.findViewById<ImageView>(R.id.closeIv)
        val adContainer = dialogView.findViewById<FrameLayout>(R.id.fl_ad_container)

        // The banner loads only when the config switch is on; otherwise its container is hidden so
        // it takes no space.
        if (AppConfigHolder.instance.isDialog_bottom_ad_switch()) {
            AdHelper.instance.loadBanner(mActivity,adContainer, AdConfig(key = "安全验证弹窗底部"))
        } else {
            adContainer.gone()
        }

        tvMessage.movementMethod = ScrollingMovementMethod.getInstance()
        // The explanatory text comes from the yzsm HTML of the current red-paper result and is
        // read each time the dialog opens.
        tvMessage.text = Html.fromHtml(getAppViewModel().redPaperResult.value?.yzsm, Html.FROM_HTML_MODE_COMPACT)

        // Mode 2 continues to the captcha; any other mode continues to the phone-permission step.
        btnVerify.setOnClickListener {
            verifyDialog.dismiss()
            if (mode == 2) {
                startCaptcha()
            } else {
                requestPhonePermission()
            }
        }

        consClose.setOnClickListener {
            verifyDialog.dismiss()
        }
        verifyDialog.setContent(dialogView)
        // 未显示时才显示对话框
        if (!verifyDialog.isShowing) {
            verifyDialog.show()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView() {
        // 设置RecyclerView
        mDatabind.rvRedPaper.setupRecycler(
            GridLayoutManager(context, 3),
            goldCoinAdapter,
            false
        )
        goldCoinAdapter.apply {
            // A tap copies the same fields the red-paper observer copies for item 0, then marks
            // only the tapped position as selected and redraws the whole grid.
            setOnItemClickListener { _, _, position ->
                val items = data
                selectedUserYb = items[position]
                selectedId = items[position].id.toString()
                selectedMoney = items[position].money
                captchaId = items[position].captchaId
                verifyMode = items[position].verifyMode
                verifyPhone = items[position].isVerifyPhone == 1

                updateWithdrawButtons(items[position].money)

                //刷新选中状态
                for (i in 0 until items.size) {
                    items[i].select = i == position
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * A reward ad shows on every call with isNeedReward true; otherwise the interstitial shows
     * only on the first call, with showInter passed through.
     */
    private fun showAd(isNeedReward: Boolean, showInter: Boolean) {
        getActivity()?.let { activity ->
            if (isNeedReward) AdHelper.instance().showRewardAd(activity)
            else if (!permissionRequested) {
                AdHelper.instance().showInterstitialAd(activity, showInter)
                permissionRequested = true
            }
        }
    }


    //申请电话权限
    private fun requestPhonePermission() {
        getActivity()?.let {
            // Clearing this flag lets the withdrawPermission observer submit the withdrawal when
            // that event arrives.
            LocalStorage.put("IS_RED_PAPER_WITH_DRAW", false)
            if (ContextCompat.checkSelfPermission(
                    it, Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // With the permission already granted, a reward ad follows at once; otherwise the
                // launcher's callback runs showAd(false, true) whether or not the user grants it.
                showAd(true, true)
            } else {
                permissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
            }
        }
    }

    // 根据金额更新提现按钮状态
    private fun updateWithdrawButtons(usedYbNum: Double) {
        // Example: a tier of 0.2 disables withdrawal, clears agreeChecked and sets lowBalance; a
        // later tier of 0.5 re-enables withdrawal and, because lowBalance was true, clears
        // agreeChecked again.
        if (usedYbNum < 0.3) {
            mViewModel.agreeChecked.value = false
            mViewModel.withdrawEnabled.value = false
            lowBalance = true
        } else {
            if (lowBalance) mViewModel.agreeChecked.value = false // 从元宝不足状态恢复时重置为非微信提现
            mViewModel.withdrawEnabled.value = true
            lowBalance = false
        }
    }

    // 提交提现
    private fun submitWithdraw() {
        // agreeChecked true (the branch that onWithdraw sends through WeChat login) gives type
        // "1"; false or unset gives "2".
        val type = if (mViewModel.agreeChecked.value == true) "1" else "2"
        mViewModel.withdraw("2", selectedId, type, "")
        // Emptying the cached list makes the next red-paper result rebuild the grid and reselect
        // the first item.
        lastUserYbList = ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ClickHandler()
        mDatabind.vm = mViewModel
        // The launcher is registered here in initView, because registerForActivityResult must be
        // called before the fragment starts. Its callback warns on denial and then shows the
        // interstitial either way.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (!isGranted) {
                    ToastUtils2.showWarning("缺少该权限可能导致一键验证失败!")
                }
                showAd(false, true)
            }
        // 初始化时只检查权限状态，不弹出系统权限申请
        if (ContextCompat.checkSelfPermission(
                mActivity, Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // At start-up an already granted permission leads only to an interstitial with
            // showInter false; no permission prompt is shown here.
            showAd(false, false)
        }

        // 初始化RecyclerView
        initRecyclerView()
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()

        // The server's verdict on the captcha token: on success the chain moves on to the phone
        // step if the tier needs it, otherwise straight to submitting.
        mViewModel.verifyResult.observe(viewLifecycleOwner){
            if(it.result == true){
                if (verifyPhone) {
                    requestPhonePermission()
                } else {
                    submitWithdraw()
                }
            } else{
                ToastUtils2.showError("验证失败")
            }
        }

        getAppViewModel().redPaperResult.observeInFragment(this) { result ->
            if (isFragmentDestroy()) return@observeInFragment
            // Results with an empty tier list are ignored, so the reads of index 0 below always
            // have an item.
            if (result.lList.userYbList.isNotEmpty()) {
                verifyCaptcha = result.isVerifyCaptcha
                mViewModel.userYbNum.value = result.userYbNum
                mViewModel.ybToYuanText.value = "≈${result.ybToYuan}元"
                mViewModel.ybGuiZeUrl.value = result.ybGuiZeUrl
                ybToYuan = result.ybToYuan.toDouble()
                payNum = result.payNum2
                // Only a changed list resets the grid. The first item becomes the selection and
                // its fields are copied as a tap would copy them.
                if(lastUserYbList != result.lList.userYbList.toString()){
                    lastUserYbList = result.lList.userYbList.toString()
                    goldCoinAdapter.setList(result.lList.userYbList)
                    goldCoinAdapter.data[0].select = true
                    goldCoinAdapter.notifyDataSetChanged()
                    selectedUserYb = result.lList.userYbList[0]
                    selectedId = result.lList.userYbList[0].id.toString()
                    selectedMoney = result.lList.userYbList[0].money
                    captchaId = result.lList.userYbList[0].captchaId
                    verifyMode = result.lList.userYbList[0].verifyMode
                    verifyPhone = result.lList.userYbList[0].isVerifyPhone == 1
                    updateWithdrawButtons(result.lList.userYbList[0].money)
                }
            }
        }

        getAppViewModel().wechatCode.observeInFragment(this) { it ->
            if (isFragmentDestroy()) return@observeInFragment
            // Exchanges the authorization code from the app-wide wechatCode for a login, using the
            // "authorization_code" grant type.
            mViewModel.loginWechat("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", it,"authorization_code")
        }

        mViewModel.shareCode.observe(viewLifecycleOwner) { it ->
            if (isFragmentDestroy()) return@observe
            ShareHelper.instance().share(it, getActivity())
        }


        //易盾返回结果后回调
        getAppViewModel().yiDunValidateResult.observeInFragment(this) { it ->
            if (isFragmentDestroy()) return@observeInFragment
            // Forwards the token, validate string and message from the app-wide captcha result to
            // the view model.
            mViewModel.submitCaptcha(it.token, it.validate, it.msg)
        }

        //易盾返回结果后回调
        getAppViewModel().yiDunAuthResult.observeInFragment(this) { it ->
            if (isFragmentDestroy()) return@observeInFragment
            // Forwards the auth token and access token from the app-wide auth result to the view
            // model.
            mViewModel.submitAuth(it.token, it.accessToken)

        }

        getAppViewModel().withdrawPermission.observeInFragment(this) {
            // Submits only while IS_RED_PAPER_WITH_DRAW is false, the value requestPhonePermission
            // stores before the permission step.
            if (!LocalStorage.get("IS_RED_PAPER_WITH_DRAW")) {
                submitWithdraw()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()


    }

    // 点击事件处理器
    inner class ClickHandler() {
        /**
         * agreeChecked picks the payout route in onWithdraw and the type sent by submitWithdraw.
         */
        fun onSelectNo() {
            mViewModel.agreeChecked.value = false
        }

        fun onSelectYes() {
            mViewModel.agreeChecked.value = true
        }

        fun onWithdraw() {
            // The checks run in order: a tier must be chosen, its amount must not exceed ybToYuan,
            // and payNum must be positive. Each failure except the first shows a toast.
            if (TextUtils.isEmpty(selectedId)) return
            StatTracker.instance().track(AppBuildConfig.instance, "yuanbaodrawout_click")
            if(selectedMoney > ybToYuan){
                ToastUtils2.showError("元宝不足")
                return
            }
            if(payNum <= 0){
                ToastUtils2.showError("今日付款次数超过限制，请明日再来！")
                return
            }
            // The interstitial here is shown on every withdraw tap and is not gated by
            // permissionRequested.
            AdHelper.instance().showInterstitialAd(mActivity, false)
            if (mViewModel.agreeChecked.value == true) { // 微信提现流程
                // Without a recorded login for the chosen route, in local storage or in the app
                // view model, the tap starts that login and stops; verification begins only on a
                // later tap.
                if (!LocalStorage.get("IS_SUCCESS_WECHAT") && getAppViewModel().wechatLoginSuccess.value != true) {
                    WechatLoginManager.instance().login(getActivity())
                } else startVerification()
            } else {
                if (!LocalStorage.get("IS_SUCCESS_ALIPAY") && getAppViewModel().alipayLoginSuccess.value != true) {
                    mViewModel.authAlipay()
                } else startVerification()
            }
        }
    }
}
