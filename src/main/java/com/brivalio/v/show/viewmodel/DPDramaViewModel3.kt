/*
 * Holds the drama home screen's state: each request method asks a fresh repository for one piece
 * of data and publishes the result into its own LiveData, with failures from the category and
 * recommendation requests going to one shared errorMessage. Other methods answer dialog and
 * float-view questions from the global short-play config, membership status and dates kept in
 * LocalStorage. Watch history is read from the Room database on an IO coroutine and handed back to
 * the main thread. Callers observe the LiveData fields and call the request methods; no method
 * depends on another having run first.
 */
package com.brivalio.v.show.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import com.garrilix.common.bean.RedPacketBean
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.bean.drama.DramaBean
import com.garrilix.common.bean.drama.DramaFenleiBean
import com.garrilix.common.bean.drama.DramaGoodRecommandBean
import com.garrilix.common.bean.drama.DramaHomeBean
import com.garrilix.common.bean.drama.DramaIndexBean
import com.garrilix.common.bean.drama.DramaUserActionBean
import com.garrilix.common.network.NetworkConfig
import com.garrilix.common.network.mvvm.QdRequest.ResultCallback
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.brivalio.v.utils.VideoShowUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AppConfigHolder
import unnamed.TimeUtils
import unnamed.LocalStorage
import unnamed.HandlerUtil
import unnamed.VipHelper
import unnamed.createRepository

/**
 * 最终去 对应的服务层实现真正的处理
 */
class DPDramaViewModel3 : BaseViewModel() {
    private val tag = "DPDramaViewModel2"

    init {
        NetworkConfig()
    }

    /**
     * Filled only by getLastWatchLimit10, with one entry per stored history record.
     */
    val dramaList = MutableLiveData<List<DramaBean>>()

    val homePage = MutableLiveData<DramaHomeBean>()
    val redPacket = MutableLiveData<RedPacketBean>()
    val rtaIsTarget = MutableLiveData<RtaIsTargetBean>()
    val fenlei = MutableLiveData<DramaFenleiBean>()
    val goodRecommand = MutableLiveData<DramaGoodRecommandBean>()
    val index = MutableLiveData<DramaIndexBean>()
    /**
     * Only the category and recommendation requests write here; the other requests report failure
     * through their own callback or not at all.
     */
    val errorMessage = MutableLiveData<String>()


    var firstLaunch = true

    /**
     * 加载分类数据
     */
    fun requestDramaFenlei() {
        // Success sets fenlei; failure sends err.errMsg to the shared errorMessage, so an observer
        // cannot tell which request failed.
        createRepository()
            .loadFenleiData(
                RequestManagerFailKT<DramaFenleiBean>(
                    success = { result -> fenlei.value = result },
                    fail = { err ->
                        errorMessage.value = err.errMsg
                    }
                )
            )
    }

    fun requestDramaUserAction(dramaId: String, callback: ResultCallback<DramaUserActionBean>) {
        // The dialog action type is sent to the server as the string form of whatever
        // getDialogActionType returns.
        val actionType =
            VideoShowUtil.getDialogActionType().toString()   //广告与VIP弹窗的展示方式
        createRepository().loadDramaUserAction(dramaId, actionType, callback)
    }


    /** The binge-to-win float shows when the config's is_displayed_tap is 1. */
    fun isShowZjyjlFloatView2(): Boolean {
        val drama = AppConfigHolder.config.short_play_config
        // A missing short_play_config counts as not shown rather than failing.
        val isShow = drama != null && drama.is_displayed_tap == 1
        Log.d(tag, "isShowZjyjlFloatView() called 是否显示追剧赢奖励floatview：$isShow")
        return isShow
    }

    fun shouldShowAdDialog(model: DramaIndexBean?): Boolean {
        val shortPlayConfig = AppConfigHolder.config.short_play_config
        val lastShownDate = LocalStorage.getString(
            "KEY_DAY_SHOW_MKGG_DIALOG",
            ""
        )
        val today = TimeUtils.format("yyyy-MM-dd")

        val isMember = VideoShowUtil.isMember()


        // The stored play count is replaced by the server's must_ad_num_x before it is compared,
        // and a null model resets it to 0; e.g. ad_unlock_time 3 and must_ad_num_x 3 give 3 >= 3,
        // so a non-member sees the dialog when advertising_free_display is 1.
        VideoShowUtil.setPlayCount(model?.must_ad_num_x ?: 0)
        // Having already shown the dialog today (the stored date equals today) also returns true,
        // whatever the play count; this method reads that date but never writes it.
        return !isMember &&
                shortPlayConfig.advertising_free_display == 1 &&
                (VideoShowUtil.getPlayCount() >= shortPlayConfig.ad_unlock_time || lastShownDate == today)
    }

    fun shouldShowVipDialog(): Boolean {
        return AppConfigHolder.config.short_play_config.is_show_vip_dialog_home == 1 &&
                !VipHelper.isVip()
    }

    fun requestGoodDramaRecommand() {
        createRepository().loadRecommendDramas(
            RequestManagerFailKT<DramaGoodRecommandBean>(
                success = { result -> goodRecommand.value = result },
                fail = { err ->
                    errorMessage.value = err.errMsg
                }
            )
        )
    }

    fun submitNewUserReward(callback: ResultCallback<RedPacketBean>) {
        createRepository().loadNewUserRed(callback)
    }

    /**
     * Defaults to true when nothing has been stored yet.
     */
    fun isLastWatchEnabled() = LocalStorage.getBoolean("KEY_LAST_WATCH_ENABLED", true)

    fun setLastWatchEnabled(enabled: Boolean) = LocalStorage.putBoolean("KEY_LAST_WATCH_ENABLED", enabled)

    fun requestDramaConfig(callback: ResultCallback<Any>) {
        createRepository().recordAdNum(callback)
    }

    fun isFirstShowCpadToday(): Boolean {
        // The empty default never matches a formatted date, so the first call on a new install
        // returns true; saveFirstShowCpadDate must be called after showing the ad for later calls
        // that day to return false.
        val today = TimeUtils.format("yyyy-MM-dd")
        val savedDate = LocalStorage.getString("KEY_DAY_FIRST_SHOW_CPAD", "")
        return savedDate != today
    }

    fun saveFirstShowCpadDate() {
        val today = TimeUtils.format("yyyy-MM-dd")
        LocalStorage.setString("KEY_DAY_FIRST_SHOW_CPAD", today)
    }

    fun requestHlkkIndex() {
        createRepository().loadDramaIndex(
            RequestManagerFailKT(
                success = { result: DramaIndexBean ->
                    index.value = result
                },
                fail = { err ->
                }
            ))
    }

    fun requestRtaIsTarget() {
        createRepository(). loadRtaTarget(
            RequestManagerFailKT(
                success = { result: RtaIsTargetBean? ->
                    AppConfigHolder.config.is_rta_target = result?.is_rta_target ?: false
                    rtaIsTarget.value = result
                },
                fail = { err ->
                    rtaIsTarget.value = null
                }
            ))
    }

    /**
     * 观看历史
     */
    fun getLastWatchLimit10() {
        val gson = GsonBuilder().create()
        // The database read and JSON parsing run on the IO dispatcher, and the LiveData value
        // setter must run on the main thread, hence the hand-off through HandlerUtil.runOnMain.
        viewModelScope.launch(Dispatchers.IO) {
            val lastWatchedDramas = mutableListOf<DramaBean>()
            val records = DatabaseManager.database().dramaDao().getAll()
            // Records are parsed in the order getAll returns them, each record's dramaData JSON
            // becoming one DramaBean.
            for (drama in records) {
                val dramaData = drama.dramaData
                val dramaBean1 = gson.fromJson(dramaData, DramaBean::class.java)
                lastWatchedDramas += dramaBean1
            }
            HandlerUtil.runOnMain {
                dramaList.value = lastWatchedDramas
            }
        }
    }

    fun requestDramaHomePage() {

        createRepository().loadDramaTab(
            RequestManagerFailKT(
                success = { result ->
                    if (result != null) {
                        homePage.value = result
                    }
                },
                fail = { err ->
                }
            ))
    }


}
