/*
 * Holds the withdraw screens' state and sends their cash-out, captcha, phone-check and
 * account-binding requests through the repository from createRepository. Screen state lives in
 * this model's LiveData. Outcomes that other screens wait for are written to the app-wide
 * appViewModel: redPaperResult, depositSuccessEvent, wechatLoginSuccess, alipayLoginSuccess,
 * withdrawPermission and loginStateChanged. A successful withdrawal reloads the withdraw info, so
 * the balances follow each cash-out. Failures become toasts, except in the captcha check, which
 * posts a failed result instead.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.app.appViewModel
import com.garrilix.common.model.videoshow.YiDunVerifyModel
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData
import unnamed.LocalStorage
import unnamed.ToastUtils2
import unnamed.createRepository

/**
 * The cash-out of red-packet cash and ingots (RedPaperFragment, GoldCoinFragment and the two tabs of
 * RedPaperDialogFragment). The three screens read the same state and actions under their own names;
 * each name here is the same LiveData or the same request.
 */
class RedPaperViewModel : BaseViewModel() {
    /** true = WeChat, false = Alipay. */
    val wechatChecked = MutableLiveData(false)
    /**
     * agreeChecked returns wechatChecked itself, so ticking the agreement box writes true there,
     * which selects WeChat as the payment choice.
     */
    val agreeChecked get() = wechatChecked
    val wechatSelected get() = wechatChecked

    val withdrawEnabled = MutableLiveData(false)
    val canWithDrawText get() = withdrawEnabled

    /** false: the tier is locked and its amount hidden. */
    val showMoney = MutableLiveData(true)
    val money get() = showMoney

    val sjtxSwitch = MutableLiveData(false)
    /**
     * isTodayPhone reads sjtxSwitch, while lastPhone reads sjtxTodayFlag; the pairing goes by
     * these getters, not by the names.
     */
    val isTodayPhone get() = sjtxSwitch

    val sjtxTodayFlag = MutableLiveData(false)
    val lastPhone get() = sjtxTodayFlag

    val withdrawButtonText = MutableLiveData("去提现")
    val withdrawText get() = withdrawButtonText

    val goldToYuan = MutableLiveData<String>()
    /**
     * balance returns goldToYuan and yuan returns balanceText, so a screen writing balance changes
     * the converted gold figure, not balanceText.
     */
    val balance get() = goldToYuan

    val balanceText = MutableLiveData<String>()
    val yuan get() = balanceText

    val todayCountText = MutableLiveData<String>()
    val todayNum get() = todayCountText

    val ybGuiZeUrl = MutableLiveData<String>()
    val ybRuleUrl get() = ybGuiZeUrl

    val ruleUrl = MutableLiveData<String>()
    val userYbNum = MutableLiveData<String>()
    val ybToYuanText = MutableLiveData<String>()
    val isEarn = MutableLiveData(false)
    val title = MutableLiveData<String>()
    val toastMessage = MutableLiveData<String>()
    val shareCode = MutableLiveData<String>()
    val openUrlEvent = MutableLiveData<String>()

    /** The captcha check: `.result` true when it passed. */
    val verifyResult = MutableLiveData<YiDunVerifyModel.Result>()
    val yiDunVerifyResult get() = verifyResult

    /**
     * When a screen observes toastMessage, the text goes there for that screen to show. With no
     * observer it is shown directly, so a message still appears when no screen listens.
     */
    private fun toast(msg: String) {
        if (toastMessage.hasObservers()) toastMessage.value = msg else ToastUtils2.showToast(msg)
    }

    /** Loads the withdraw page data into the app-wide redPaperResult that the screens observe. */
    fun requestWithdrawInfo() {
        // Only a success lambda is passed, so this method writes redPaperResult only when the load
        // succeeds.
        createRepository().loadWithdrawInfo(RequestManagerFailKT({ appViewModel.redPaperResult.value = it }))
    }

    /** tab "1" cash / "2" ingots, payType "1" WeChat / "2" Alipay; success refreshes the balances. */
    fun withdraw(tab: String, withdrawId: String, payType: String, type: String) {
        // On success depositSuccessEvent fires first, then requestWithdrawInfo refreshes
        // redPaperResult. A failure only toasts its errMsg and reloads nothing.
        createRepository().submitDeposit(tab, withdrawId, payType, type, RequestManagerFailKT({
            toast("提现成功，${it.money}元已到账")
            appViewModel.depositSuccessEvent.value = true
            requestWithdrawInfo()
        }, { toast(it.errMsg) }))
    }

    fun requestWithdraw(tab: String, withdrawId: String, payType: String, type: String) = withdraw(tab, withdrawId, payType, type)

    /** Checks a captcha's validate string with the backend. */
    fun verifyCaptcha(validate: String, captchaId: String) {
        // A failed request posts Result(false), so observers of verifyResult always get an answer
        // and never wait on a toast alone.
        createRepository().verifyYiDun(validate, captchaId, RequestManagerFailKT({
            verifyResult.value = it
        }, { verifyResult.value = YiDunVerifyModel.Result(false) }))
    }

    fun checkCaptcha(validate: String, captchaId: String) = verifyCaptcha(validate, captchaId)

    fun submitCaptchaValidate(validate: String, captchaId: String) = verifyCaptcha(validate, captchaId)

    /** The captcha result the captcha screen reported: token is the captcha id. */
    fun submitCaptcha(token: String, validate: String, msg: String) = verifyCaptcha(validate, token)

    /**
     * The WeChat sign-in: the code from WeChat is exchanged for the user's openid and token (the
     * WeChat OAuth service is not served: the stand-in answers with ids made from the code), then bound.
     */
    fun wechatLogin(appId: String, secret: String, code: String, grantType: String) {
        // For code "abc" this binds openId "wx_abc", unionId "wxu_abc" and access token "abc";
        // appId, secret and grantType play no part.
        loginWithWx("wx_$code", code, "wxu_$code")
    }

    fun loginWechat(appId: String, secret: String, code: String, grantType: String) = wechatLogin(appId, secret, code, grantType)

    fun requestWxToken(appId: String, secret: String, code: String, grantType: String) = wechatLogin(appId, secret, code, grantType)

    /** Binds the WeChat account to the user; from then on WeChat withdrawals need no login. */
    fun loginWithWx(openId: String, accessToken: String, unionId: String) {
        // Four of bindWechat's string fields go empty. On success IS_SUCCESS_WECHAT is stored
        // before wechatLoginSuccess fires, so an observer that reads LocalStorage already sees it.
        createRepository().bindWechat(openId, unionId, "", "", "", accessToken, "", RequestManagerFailKT({
            LocalStorage.putBoolean("IS_SUCCESS_WECHAT", true)
            appViewModel.wechatLoginSuccess.value = true
        }, { toast(it.errMsg) }))
    }

    /** The phone one-key check: success posts passed, which lets the pending withdrawal go on. */
    private fun authYiDun(token: String, accessToken: String, passed: EventLiveData<Boolean>) {
        // Only success posts true to passed; a failure toasts its errMsg and leaves passed
        // untouched.
        createRepository().loadOneClickAuth(token, accessToken, RequestManagerFailKT({
            passed.value = true
        }, { toast(it.errMsg) }))
    }

    /** The withdraw dialog's check: it waits for withdrawPermission. */
    fun authYiDun(token: String, accessToken: String) = authYiDun(token, accessToken, appViewModel.withdrawPermission)

    /** The red-packet page's check: it waits for loginStateChanged. */
    fun verifyYiDun(token: String, accessToken: String) = authYiDun(token, accessToken, appViewModel.loginStateChanged)

    /** The ingot page's check: it waits for withdrawPermission. */
    fun submitAuth(token: String, accessToken: String) = authYiDun(token, accessToken, appViewModel.withdrawPermission)

    /**
     * The Alipay sign-in: the backend's auth string is signed in with (the Alipay SDK is not served:
     * the stand-in grants at once with a code made from it), then the account is bound.
     */
    fun bindAlipay() {
        // There are two requests in a row: the auth string is fetched, then authAliPay gets "ali_"
        // plus the string's hashCode. A failure at either step only toasts. String.hashCode can be
        // negative, giving a code such as "ali_-12345".
        createRepository().loadAliAuthStr(RequestManagerFailKT({ auth ->
            createRepository().authAliPay("ali_" + auth.authStr.hashCode(), RequestManagerFailKT({
                // The flag is stored before alipayLoginSuccess fires and the toast shows, so
                // observers reading LocalStorage see it set.
                LocalStorage.putBoolean("IS_SUCCESS_ALIPAY", true)
                appViewModel.alipayLoginSuccess.value = true
                toast("支付宝授权成功")
            }, { toast(it.errMsg) }))
        }, { toast(it.errMsg) }))
    }

    fun authAlipay() = bindAlipay()

    fun withdrawByAlipay() = bindAlipay()

    /** A payment the pay screen reported: the balances are loaded again. */
    fun submitPayResult(orderId: String, payType: String, amount: String) {
        // Only the reload happens here; the new balances arrive through
        // appViewModel.redPaperResult.
        requestWithdrawInfo()
    }
}
