package com.brivalio.v.show.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.drama.DramaCircleRedBean
import com.garrilix.common.bean.drama.DramaRedBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.Resource
import com.garrilix.common.network.mvvm.QdRequest
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class DramaRedViewModel : BaseViewModel() {

    val circleRedLiveData = MutableLiveData<Resource<DramaCircleRedBean>>()

    /**
     * 加载圈子数据，已有数据时不再显示加载或错误状态
     */
    fun requestDramaCircleRed() {
        val value = circleRedLiveData.value
        // Loading is only shown when nothing is cached, so a refresh does not blank existing data.
        if (value == null || value.data == null) {
            circleRedLiveData.value = Resource.loading(null)
        }
        QdRequest().loadWalletInfo(RequestManagerFailKT(success = { result: DramaCircleRedBean ->
            circleRedLiveData.value = Resource.success(result)
        }, fail = {
            if (circleRedLiveData.value == null || circleRedLiveData.value?.data == null) {
                circleRedLiveData.value = Resource.error(it.errMsg)
            }
        }))
    }

    val redLiveData = MutableLiveData<DramaRedBean?>()


    /**
     * 请求剧集红包数据
     */
    fun requestDramaRed(
        type: String,
        fc: String,
        redId: String,
        adEcpm: String,
        round_indices: String? = "",
        total_rounds: String? = ""
    ) {
        QdRequest().submitReport(type, fc, redId, round_indices, total_rounds, RequestManagerFailKT<DramaRedBean>(
            success = {
                if (it != null) {
                    // getRedId is true only when the request was made with redId "0".
                    it.getRedId = TextUtils.equals(redId, "0")
                    // The ecpm passed in is attached to the result so observers receive it with
                    // the red packet.
                    it.adEcpm = adEcpm
                }
                redLiveData.value = it
            },
            fail = {
                ToastHelper.showToast(it.errMsg)
                redLiveData.value = null
            }
        ))
    }


}
