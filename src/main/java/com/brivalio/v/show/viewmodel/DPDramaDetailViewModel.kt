/*
 * Adds detail loading and a background step for one drama to DPDramaViewModel. requestDramaDetail
 * fetches a HomePageBean by drama id and publishes it to detailResult, ignoring failures.
 * saveOrUpdateOneDrama serializes a non-null drama to JSON on the IO dispatcher inside
 * viewModelScope and logs any exception.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.dp.DPDrama
import com.google.gson.Gson
import com.garrilix.common.bean.HomePageBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.LogUtils
import unnamed.createRepository

class DPDramaDetailViewModel : DPDramaViewModel() {
    private val TAG = DPDramaDetailViewModel::class.java.simpleName
    private var detailResult: MutableLiveData<HomePageBean> = MutableLiveData()

    fun getDetailResult(): MutableLiveData<HomePageBean> {
        return detailResult
    }

    fun requestDramaDetail(drama_id: String) {
        createRepository().loadHomePageNew(drama_id, RequestManagerFailKT({ bean ->
            getDetailResult().value = bean
        },{

        }))
    }

    fun saveOrUpdateOneDrama(drama: DPDrama?) {
        if (drama == null) {
            return
        }
        // viewModelScope cancels this job when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val gson = Gson()
                gson.toJson(drama)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(TAG, "数据库出错")
            }
        }
    }

}
