/*
 * Runs the steps of a prize cash-out and reports each through LiveData that the dialog observes.
 * The draw's LotteryResult goes in withdrawInfo, and refreshWithdraw turns its money into a Double
 * for withdrawMoney. Binding runs confirmBind, then startAccountBind or bindAccount, and posts its
 * outcome to verifyResult. The captcha, phone check and withdrawal each post their result or
 * failure to verifyResultLive. In a failure, errCode is replaced by the ordinal of the step that
 * failed, so observers can tell the steps apart.
 */
package com.brivalio.v.show.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.WithdrawResult
import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.network.mvvm.RequestFailModel
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AdCacheManager
import unnamed.LocalStorage
import unnamed.createRepository

/**
 * The cash-out of a prize: the Alipay binding, the captcha or phone check the backend asks for,
 * then the withdrawal. Outcomes arrive in verifyResult (binding: 200 bound) and verifyResultLive
 * (YiDunVerifyModel.Result, YIDunAuthBean.Result, WithdrawResult or RequestFailModel).
 */
open class WithdrawBaseViewModel : BaseViewModel() {

    interface DismissCallback {
        fun onDismiss()
    }

    val withdrawInfo = MutableLiveData<QuizRequest.LotteryResult>()
    /** Saved Alipay accounts (name, account), empty when there are none. */
    val accountList = MutableLiveData<List<String>>()
    val phoneVerified = MutableLiveData<Boolean>()
    val verifyResult = MutableLiveData<Int>()
    val verifyResultLive = MutableLiveData<Any>()
    private var dismissCallback: DismissCallback? = null
    /**
     * Only refreshWithdraw writes this; it is 0.0 until then.
     */
    private var money = 0.0

    fun setDismissCallback(callback: DismissCallback) {
        dismissCallback = callback
    }

    /** The amount to cash out, read from withdrawInfo. */
    fun refreshWithdraw() {
        // A missing result, null money or text that is not a number all give 0.0, while "1.5"
        // gives 1.5.
        money = withdrawInfo.value?.money?.toDoubleOrNull() ?: 0.0
    }

    fun withdrawMoney(): Double = money

    /** The user agreed to bind Alipay: a saved account is bound at once, otherwise Alipay is asked. */
    fun confirmBind() {
        val account = LocalStorage.getString("ALIPAY_ACCOUNT", "")
        // One stored string fills both the name slot and the account slot, e.g. ["x", "x"].
        accountList.value = if (account.isNullOrEmpty()) emptyList() else listOf(account, account)
    }

    fun bindAccount(name: String, account: String) {
        // name is not sent. Success posts 200 and a failure posts the backend's errCode, so any
        // value other than 200 means the account was not bound.
        createRepository().authAliPay(account, RequestManagerFailKT({ verifyResult.value = 200 }, { verifyResult.value = it.errCode }))
    }

    /**
     * Alipay sign-in: the backend's auth string is signed in with (the Alipay SDK is not served: the
     * stand-in grants at once with a code made from it), then the account is bound.
     */
    fun startAccountBind(activity: Activity) {
        // The code is stored as ALIPAY_ACCOUNT before binding, so a later confirmBind lists it
        // even if the bind fails. A failed auth-string load posts its errCode instead.
        createRepository().loadAliAuthStr(RequestManagerFailKT({ auth ->
            val code = "ali_" + auth.authStr.hashCode()
            LocalStorage.putString("ALIPAY_ACCOUNT", code)
            bindAccount(code, code)
        }, { verifyResult.value = it.errCode }))
    }

    /** The captcha (the captcha service is not served: the stand-in passes with a validate string). */
    fun verifyCaptcha(activity: Activity, captchaId: String, verifyMode: String) {
        // activity and verifyMode are not read. The validate string is "validate_" plus the
        // captcha id, e.g. "validate_42" for id "42".
        createRepository().verifyYiDun("validate_$captchaId", captchaId, RequestManagerFailKT({
            verifyResultLive.value = it
        }, { fail(it, ModelRequestType.NEW_YI_DUN_VERIFY_ERROR_MODEL) }))
    }

    /** The carrier phone check (not served: the stand-in passes with a token for this user). */
    fun verifyPhone(activity: Activity) {
        // Both tokens come from the uid; uid 7 gives "token_7" and "access_7".
        val uid = AdCacheManager.getInstance().uid
        createRepository().loadOneClickAuth("token_$uid", "access_$uid", RequestManagerFailKT({
            verifyResultLive.value = it
        }, { fail(it, ModelRequestType.NEW_USER_AUTH_MODEL) }))
    }

    /** tab is the prize's type, payType "2" Alipay, type the binding ("1" WeChat, "2" Alipay). */
    fun requestWithdraw(money: String, withdrawId: String, tab: String, payType: String, type: String) {
        // money is not sent. Success posts a new WithdrawResult(), so observers learn only that
        // the withdrawal went through.
        createRepository().submitDeposit(tab, withdrawId, payType, type, RequestManagerFailKT({
            verifyResultLive.value = WithdrawResult()
        }, { fail(it, ModelRequestType.NEW_TI_XIAN_MODEL) }))
    }

    private fun fail(model: RequestFailModel, step: ModelRequestType) {
        // copy keeps errMsg and the other fields and replaces errCode with the step's ordinal.
        // Reordering ModelRequestType therefore changes the codes that observers see.
        verifyResultLive.value = model.copy(errCode = step.ordinal)
    }

    /**
     * Subclasses call this; it does nothing until setDismissCallback has run.
     */
    protected fun dismiss() {
        dismissCallback?.onDismiss()
    }
}
