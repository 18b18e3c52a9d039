/*
 * Loads the tool user profile into userLiveData as a loading, success or error ResultState.
 */
package com.garrilix.ttxs.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.ToolUserBean
import com.garrilix.common.network.ResultState
import com.garrilix.common.network.mvvm.QdRequest
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolMineViewModel : BaseViewModel() {
    val userLiveData = MutableLiveData<ResultState<ToolUserBean>>()

    fun loadMine() {
        // Loading is posted only when no data exists yet, so a refresh keeps the last profile on
        // screen.
        if (userLiveData.value?.data == null) {
            userLiveData.value = ResultState.loading(null)
        }
        QdRequest().loadToolMine(RequestManagerFailKT<ToolUserBean>({
            userLiveData.value = ResultState.success(it)
        }) {
            // A failed refresh leaves earlier data untouched; the error state appears only when
            // nothing was loaded, so its data argument is null there.
            if (userLiveData.value?.data == null) {
                userLiveData.value = ResultState.error(
                    "网络连接失败",
                    userLiveData.value?.data,
                    "请检查你的网络"
                )
            }
        })
    }
}
