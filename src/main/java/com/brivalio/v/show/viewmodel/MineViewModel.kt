/*
 * Keeps the state for the "mine" section as LiveData: the cache size, whether clearing the cache
 * finished, the MineBean request wrapped in ResultState, and a loading flag. Cache work runs on an
 * IO coroutine in viewModelScope. Results reach observers through postValue, or by switching back
 * to Main. Each network call creates a new QdRequest and passes two callbacks, and each callback
 * writes into these LiveData fields.
 */
package com.brivalio.v.show.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.common.bean.MineBean
import com.garrilix.common.network.ResultState
import com.garrilix.common.network.mvvm.QdRequest
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CacheUtil

class MineViewModel : BaseViewModel() {

    /**
     * Starts at 0 so observers get a value before getAppCache finishes. It is set back to 0 after
     * the cache is cleared.
     */
    val cacheSize = MutableLiveData(0)

    val clearCacheState = MutableLiveData<Boolean>()

    val mineData = MutableLiveData<ResultState<MineBean>>()
    val loading = MutableLiveData<Boolean>()

    //取消订阅
    fun cancelSubscription() {
        // The first callback sets loading to true and the second sets it to false. QdRequest
        // decides which one runs.
        QdRequest().cancelSubscription(RequestManagerFailKT({
            loading.value = true
        }, {
            loading.value = false
        }))
    }

    fun getAppCache(activity: Activity) {
        viewModelScope.launch(Dispatchers.IO) {
            // This runs on an IO thread, so the result has to go through postValue instead of
            // setting value.
            val  cacheSizeValue=CacheUtil.getTotalCacheSize(activity)
            cacheSize.postValue(cacheSizeValue)
        }
    }

    fun loadMine() {
        // The loading state is set only when no data is held yet. A refresh therefore keeps the
        // earlier MineBean on screen.
        if (mineData.value?.data == null) {
            mineData.value = ResultState.loading(null)
        }
        QdRequest().loadMine(RequestManagerFailKT({ backData ->
            mineData.value = ResultState.success(backData)
        }, {
            // An error is published only if nothing has loaded yet. Once a load has succeeded,
            // later failures keep the old success state. Because of that guard, oldData is always
            // null here.
            if (mineData.value?.data == null) {
                mineData.value = ResultState.error("网络连接失败", errorMsg = "请检查你的网络", oldData = mineData.value?.data)
            }
        }))
    }

    fun clearAppCache(activity: Activity) {
        try {
            // 启动协程
            viewModelScope.launch(Dispatchers.IO) {
                CacheUtil.clearAllCache(activity)
                // Switches back to Main so both fields can be set directly, and only after
                // clearAllCache has returned.
                withContext(Dispatchers.Main) {
                    clearCacheState.value = true
                    cacheSize.value = 0
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            clearCacheState.value = false
        }
    }
}
