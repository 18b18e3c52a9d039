/*
 * Holds the drama detail screen's ad and unlock state: it caches the user's per-drama action data
 * and answers whether the membership float view and the interstitial ads should appear.
 * requestCompilationsInfo2 fills the user action LiveData, and the member checks and ad decisions
 * read that cached value, so until it arrives the user counts as a non-member. Interstitial
 * decisions take view counts from VideoShowUtil, which resetAdState and resetShowCount advance.
 * Drama records go into the local database as Gson JSON, and getHistoryDrama reads them back to
 * find the current episode. Network calls go through createRepository with RequestManagerFailKT
 * success/failure callbacks.
 */
package com.brivalio.v.show.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.garrilix.common.bean.drama.DramaAdGetUnlockNumBean
import com.garrilix.common.bean.drama.DramaBean
import com.garrilix.common.bean.drama.DramaUserActionBean
import com.garrilix.common.network.mvvm.QdRequest
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.network.mvvm.RequestFailModel
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.brivalio.v.utils.VideoShowUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppConfigHolder
import unnamed.DramaEntity
import unnamed.LocalStorage
import unnamed.LogUtils
import unnamed.HandlerUtil
import unnamed.TimeUtils
import unnamed.createRepository

class DPDramaDetailViewModel3: DPDramaViewModel() {
    private val tag = DPDramaDetailViewModel3::class.java.simpleName


    //用户的操作数据
    private val userActionLiveData = MutableLiveData<DramaUserActionBean?>()

    /**
     * Unlike requestAdUnlockNum, the result goes only to the caller's callback and the cached user
     * action data is not touched.
     */
    fun requestAdUnlockNumWithCallback(
        compilationsId: String, callback: QdRequest.ResultCallback<DramaAdGetUnlockNumBean>
    ) {
        createRepository().setAdUnlockNum(compilationsId, callback)
    }

    fun isShowMkggFloatView(): Boolean {
        val shortPlayConfig = AppConfigHolder.appConfig.getShort_play_config()
        val keyDayShowMkggDialog = LocalStorage.getString("KEY_DAY_SHOW_MKGG_DIALOG", "")
        val today = TimeUtils.getCurrentDate("yyyy-MM-dd")
        // True only when the stored date string equals today's "yyyy-MM-dd" string.
        val todayShow = keyDayShowMkggDialog == today
        val singleMember = isSingleMember()
        Log.d(
            tag,
            "isShowMkggFloatView() called VideoShowUtil.must_ad_num_x=${VideoShowUtil.getPlayCount()},shortPlayConfig.ad_unlock_time=${shortPlayConfig.getAd_unlock_time()}"
        )
        // Example: not a single member, advertising_free_display 1, play count 3 and
        // ad_unlock_time 5 gives true only if todayShow holds; with play count 5 it is true
        // regardless of the stored date.
        return !singleMember && shortPlayConfig.getAdvertising_free_display() == 1 && (VideoShowUtil.getPlayCount() >= shortPlayConfig.getAd_unlock_time() || todayShow)
    }

    /**
     * Any positive is_single_member counts as a single member; missing data counts as not.
     */
    fun isSingleMember(): Boolean {
        val userActionBean = userActionLiveData.value
        val single_member = if (userActionBean != null) {
            userActionBean.is_single_member
        } else {
            0
        }
        if (single_member > 0) {
            return true
        }
        return false
    }

    fun shouldShowMkggOnUnlockClose(): Boolean {
        val shortPlayConfig = AppConfigHolder.appConfig.getShort_play_config()
        val singleMember = isSingleMember()
        ///需要判断，当前为会员无需弹窗
        val keyDayShowMkggDialog = LocalStorage.getString("KEY_DAY_SHOW_MKGG_DIALOG", "")
        val today = TimeUtils.getCurrentDate("yyyy-MM-dd")
        val todayShow = keyDayShowMkggDialog == today
        val value =
            !singleMember && shortPlayConfig.getAdvertising_free_display() == 1

        // Opposite use of todayShow from isShowMkggFloatView: a date already stored for today
        // suppresses this prompt.
        return !todayShow && value
    }

    private val compilationsLiveData = MutableLiveData<String>()

    fun getCompilationsLiveData(): MutableLiveData<String> = compilationsLiveData

    fun requestAdUnlockNum(compilationsId: String) {
        createRepository().loadAdUnlockNum(
            compilationsId, RequestManagerFailKT(
                { response: DramaAdGetUnlockNumBean? ->
                    if (response != null) {
                        val num = response.getAd_unlock_num()
                        // Writes into the cached bean in place, so observers of userActionLiveData
                        // are not notified; if no user action data has loaded yet, the number is
                        // dropped.
                        userActionLiveData.value?.ad_unlock_num = num
                    }
                },
                { error: RequestFailModel -> })
        )
    }

    fun requestCompilationsInfo2(dramaId: String) {
        createRepository().loadDramaUserAction(
            dramaId, VideoShowUtil.getDialogActionType().toString(), RequestManagerFailKT(
                { response: DramaUserActionBean? ->
                    Log.d(tag, "requestCompilationsInfo() called")
                    // Replaces the cached value, possibly with null. On failure the previous value
                    // stays and the error message goes to compilationsLiveData instead.
                    userActionLiveData.value = response
                },
                { error: RequestFailModel ->
                    Log.d(
                        tag,
                        "requestCompilationsInfo() called ${error.errCode}+${error.errMsg}"
                    )
                    compilationsLiveData.value = error.errMsg
                })
        )
    }

    fun isMemberExcludeSingle(): Boolean {
        val userActionBean = userActionLiveData.value
        val single_member = if (userActionBean != null) {
            userActionBean.is_single_member
        } else {
            0
        }
        // Membership comes from VideoShowUtil.isMemberLevel applied to is_single_member, with 0
        // when nothing is cached.
        return VideoShowUtil.isMemberLevel(single_member)
    }


    fun isShowInterFullAdOfUnPay(): Boolean {
        val viewsNum = getViewsNum()

        val adCtrlConfig = AppConfigHolder.appConfig.ad_ctrl_config
        val fufeiAdCountCp = adCtrlConfig.fufei_ad_count_cp
        val adCountCp = adCtrlConfig.ad_count_cp
        val xsggIsShowInterstitial =
            adCtrlConfig.xsgg_is_show_interstitial

        val memberShipExcludeSingle = isMemberExcludeSingle()
        //限时广告
        val inVipTime = VideoShowUtil.isInVipTime()
        Log.d(
            tag,
            "isShowInterFullAdOfUnPay() called viewsNum=${viewsNum},\nfufeiAdCountCp=${fufeiAdCountCp},adCountCp=${adCountCp},xsggIsShowInterstitial=${xsggIsShowInterstitial},\nmemberShipExcludeSingle=${memberShipExcludeSingle},inVipTime=${inVipTime}"
        )
        // Members and users inside the timed VIP window are excluded before the interval check.
        if (memberShipExcludeSingle) {
            //会员不展示广告
            return false
        }
        if (inVipTime) {
            //限时内部不展示广告
            return false
        }
        // Fires on every adCountCp-th view: adCountCp 3 with viewsNum 6 gives true and viewsNum 7
        // gives false. The zero checks keep the modulo from dividing by zero and skip the first,
        // uncounted state.
        return !memberShipExcludeSingle && adCountCp != 0 && viewsNum != 0 && viewsNum % adCountCp == 0
    }

    fun isShowInterFullAd(): Boolean {
        // Reads the drama counter from VideoShowUtil rather than the ad counter used by
        // isShowInterFullAdOfUnPay.
        val viewsNum = getAdViewsNum()

        val adCtrlConfig = AppConfigHolder.appConfig.ad_ctrl_config
        val fufeiAdCountCp = adCtrlConfig.fufei_ad_count_cp
        val adCountCp = adCtrlConfig.ad_count_cp
        val xsggIsShowInterstitial =
            adCtrlConfig.xsgg_is_show_interstitial

        val memberShipExcludeSingle = isMemberExcludeSingle()
        //限时广告
        val inVipTime = VideoShowUtil.isInVipTime()

        Log.d(
            tag,
            "isShowInterFullAd() called viewsNum=${viewsNum},\nfufeiAdCountCp=${fufeiAdCountCp},adCountCp=${adCountCp},xsggIsShowInterstitial=${xsggIsShowInterstitial},\nmemberShipExcludeSingle=${memberShipExcludeSingle},inVipTime=${inVipTime}"
        )

        // Members get an interstitial every fufeiAdCountCp views, for example 8 % 4 == 0 gives
        // true. Otherwise, inside the VIP window, xsgg_is_show_interstitial serves as the
        // interval. A non-member outside the window always gets false here.
        if (memberShipExcludeSingle && (fufeiAdCountCp != 0 && viewsNum != 0 && (viewsNum % fufeiAdCountCp) == 0)
        ) {
            Log.d(tag, "付费会员显示插屏")
            //需要达到fufeiAdCountCp的倍数
            return true
        } else if (inVipTime && xsggIsShowInterstitial != 0 && viewsNum != 0 && (viewsNum % xsggIsShowInterstitial) == 0) {
            Log.d(tag, "限时广告期间显示插屏")
            return true
        }
        return false
    }

    fun getUserActionLiveData() = userActionLiveData


    fun requestCompilationUnlock(
        dramaId: String, num: Int, callback: RequestManagerFailKT<Any>? = null
    ) {
        // A null callback becomes a no-op handler, so the repository always receives one.
        createRepository().unlockCompilation(
            dramaId, num.toString(), callback ?: RequestManagerFailKT<Any>({ response -> }, {})
        )
    }

    fun getViewsNum(): Int {
        return VideoShowUtil.getAdNum()
    }

    fun resetAdState() {
        VideoShowUtil.saveAdNumPlusOne()
    }

    fun requestReportWatch(compilationsId: String) {
        createRepository().reportWatch(
            compilationsId, RequestManagerFailKT({ response: Any? -> }, {})
        )
    }

    fun getAdViewsNum(): Int {
        return VideoShowUtil.getDramaNum()
    }


    fun sendRequest(callback: RequestManagerFailKT<Any>) {
        createRepository().recordAdNum(callback)
    }

    fun saveOrUpdateOneDrama(bean: DramaBean?) {
        if (bean == null) {
            return
        }
        // Runs on the Default dispatcher; any serialization or database exception is logged and
        // swallowed, so the caller gets no failure signal.
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val json = Gson().toJson(bean)
                // The record is keyed by bean.id and stores the whole bean as JSON.
                DatabaseManager.getDatabase().dramaDao.insert(DramaEntity(bean.id, json))
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(tag, "数据库出错")
            }
        }
    }


    fun resetShowCount() {
        VideoShowUtil.incrementDramaNum()
    }

    fun getHistoryDrama(
        dramaId: String, callback: (Int) -> Unit
    ) {
        val gson = GsonBuilder().create()
        // Database read on the IO dispatcher; a fresh Gson is built per call above.
        viewModelScope.launch(Dispatchers.IO) {
            val dramaList = ArrayList<DramaBean>()
            val dramaEntities =
                DatabaseManager.getDatabase().dramaDao.getDramaById(dramaId)
            var dramaBean: DramaBean? = null
            if (dramaEntities.isNotEmpty()) {
                // Only the first matching record is used.
                dramaBean = gson.fromJson(dramaEntities[0].dramaData, DramaBean::class.java)
            }
            // 回到主线程返回当前集数
            HandlerUtil.runOnUiThread {
                // A missing record or a null current both yield 0.
                callback.invoke(dramaBean?.current ?: 0)
            }
        }
    }

}
