/*
 * Checks the server for a newer app version without letting checks overlap. A requesting flag
 * blocks repeat calls. It is cleared either when the server callback runs cancelRequest or when a
 * 4000 ms coroutine timer expires. The result is posted to versionLiveData for UpdateAppHelper to
 * observe.
 */
package com.azhon.appupdate.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.common.bean.UpdateInfoBean
import unnamed.ToastUtils2
import com.garrilix.common.network.mvvm.QdRequest
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AppUtils
import unnamed.PopupHelper

class UpdateAppViewModel : BaseViewModel() {
    private var requestJob: Job? = null //请求中的任务
    var requesting = false

    val versionLiveData: MutableLiveData<UpdateInfoBean> = MutableLiveData()

    /**
     * Shared by the success and failure callbacks: hides the progress popup, stops the pending
     * timer and reopens the gate.
     */
    private fun cancelRequest() {
        PopupHelper.dismiss()
        requestJob?.apply {
            if (!(requestJob?.isCancelled ?: false))
                requestJob?.cancel()
        }
        requesting = false
    }

    fun requestNewVersion(type: String) {
        // A second call while a check is pending only shows a "please wait" toast and starts
        // nothing.
        if (requesting) {
            ToastUtils2.showToast("正在检测版本中，请耐心等待!")
            return
        }
        // The timer reopens the gate after 4 seconds even if the server has not answered, so a
        // later call can then start a second request.
        requestJob = viewModelScope.launch {
            delay(4000)
            requesting = false
        }
        requesting = true
        QdRequest().checkAppUpdate(
            AppUtils.getVersionCode().toString(),
            type,
            RequestManagerFailKT<UpdateInfoBean?>({ data: UpdateInfoBean? ->
                // 请求返回后，重置当前请求状态，防止后续检测被拦截
                cancelRequest()
                // Assigning LiveData.value is allowed only on the main thread, so this callback
                // must run there; observers receive the data, including null.
                versionLiveData.value = data
            }, { cancelRequest() })
        )
    }
}
