/*
 * Holds app-wide EventLiveData channels that screens post to and observe. Alias properties and
 * functions return the very same instance, so a value posted through wxCode reaches an observer of
 * wechatCode. The top-level functions at the end all return the one instance stored in
 * AppBuildConfig.appViewModel, which exists only after AppBuildConfig.onCreate.
 */
package com.garrilix.common.app

import androidx.lifecycle.ViewModel
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.model.videoshow.RedPaperModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 * The state and events the screens share across the app: one object, created by AppBuildConfig.
 * A thing read under several names is one LiveData under each of them.
 */
class AppViewModel : ViewModel() {
    val redPaperResult = EventLiveData<RedPaperModel.Result>()
    /**
     * A custom getter returns the field each time, not a new LiveData, so both names share one
     * value and one set of observers.
     */
    val redPaperResultEvent get() = redPaperResult

    val wechatCode = EventLiveData<String>()
    val wxCode get() = wechatCode
    val wechatAuthCodeEvent get() = wechatCode

    val wxLoginResult = EventLiveData<WxLoginResult>()

    val yiDunAuth = EventLiveData<YiDunAuth>()
    val yiDunAuthResult get() = yiDunAuth
    val yiDunAuthEvent get() = yiDunAuth
    val yiDunValidateResult = EventLiveData<YiDunValidate>()

    val wechatLoginSuccess = EventLiveData<Boolean>()
    val wxLoggedIn get() = wechatLoginSuccess
    val wechatSuccessState get() = wechatLoginSuccess

    val alipayLoginSuccess = EventLiveData<Boolean>()
    val alipayLoggedIn get() = alipayLoginSuccess
    val alipaySuccessState get() = alipayLoginSuccess

    val withdrawPermission = EventLiveData<Boolean>()
    val withdrawPermissionEvent get() = withdrawPermission

    val loginStateChanged = EventLiveData<Boolean>()
    val phoneVerifyFlag = EventLiveData<Boolean>()
    val sjtxRefresh = EventLiveData<Boolean>()
    val rewardStatus = EventLiveData<Int>()
    val userInfo = EventLiveData<AppConfigBean.UserDataBean?>()
    val mainTabIndex = EventLiveData<Int>()
    val withdrawType = EventLiveData<Int>()
    val redPaperNumLiveData = EventLiveData<Int>()
    val selectionResetEvent = EventLiveData<Boolean>()
    val depositSuccessEvent = EventLiveData<Boolean>()
    val payCallbackEvent = EventLiveData<PayCallback>()
    val withdrawIdEvent = EventLiveData<String>()
    val fragmentTypeEvent = EventLiveData<Int>()

    /**
     * These are private and reached through the functions below, each of which has a second name
     * for the same object.
     */
    private val withdrawDialogClosed = EventLiveData<Boolean>()
    private val bindPhoneState = EventLiveData<Boolean>()
    private val unlockDrama = EventLiveData<String>()
    private val countdownEnd = EventLiveData<Boolean>()

    fun getWithdrawDialogClosed() = withdrawDialogClosed
    fun bindPhoneState() = bindPhoneState

    /** A locked drama's id, to open its detail page. */
    fun unlockDramaEvent() = unlockDrama
    /**
     * payEvent is the same LiveData as unlockDramaEvent, so it carries a drama id as well.
     */
    fun payEvent() = unlockDrama

    /** An unlock countdown ran out. */
    fun countdownEndEvent() = countdownEnd
    /**
     * unlockEvent is the same LiveData as countdownEndEvent.
     */
    fun unlockEvent() = countdownEnd

    data class WxLoginResult(val openId: String, val accessToken: String, val unionId: String)
    data class YiDunAuth(val token: String, val accessToken: String)
    data class YiDunValidate(val token: String, val validate: String, val msg: String)
    data class PayCallback(val orderId: String, val payType: String, val payAmount: String)
}

/**
 * The JvmName is needed because this getter would otherwise compile to getAppViewModel(), clashing
 * with the function of that name below.
 */
@get:JvmName("appViewModelProperty")
val appViewModel: AppViewModel get() = AppBuildConfig.appViewModel

fun appViewModel(): AppViewModel = AppBuildConfig.appViewModel

fun getAppViewModel(): AppViewModel = AppBuildConfig.appViewModel

fun appEvents(): AppViewModel = AppBuildConfig.appViewModel
