/*
 * Loads red packet data for dramas and publishes it through two LiveData fields. The circle data
 * is wrapped in Resource loading, success and error states, but once data is present a refresh
 * neither shows loading nor replaces it with an error. Episode red packet results are tagged with
 * request values before being posted, and failures are toasted and posted as null.
 */
package com.brivalio.v.show.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.drama.DramaCircleRedBean
import com.garrilix.common.bean.drama.DramaRedBean
import com.garrilix.common.network.Resource
import com.garrilix.common.network.mvvm.QdRequest
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ToastUtils2

class DramaRedViewModel : BaseViewModel() {

    val circleRedLiveData = MutableLiveData<Resource<DramaCircleRedBean>>()

    /**
     * 加载圈子数据，已有数据时不再显示加载或错误状态
     */
    fun requestDramaCircleRed() {
        val value = circleRedLiveData.value
        // Loading is shown only when no data exists yet, so a refresh keeps the old data on
        // screen.
        if (value == null || value.data == null) {
            circleRedLiveData.value = Resource.loading(null)
        }
        QdRequest().loadWalletInfo(RequestManagerFailKT({ result: DramaCircleRedBean ->
            circleRedLiveData.value = Resource.success(result)
        }, {
            // An error replaces the state only when no data was ever loaded; otherwise the stale
            // data stays.
            if (circleRedLiveData.value == null || circleRedLiveData.value?.data == null) {
                circleRedLiveData.value = Resource.error(it.errMsg)
            }
        }))
    }

    val redLiveData = MutableLiveData<DramaRedBean?>()

    /**
     * Returns the same instance as redLiveData, not a copy.
     */
    fun getRed() = redLiveData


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
        QdRequest().loadDramaRed(type, fc, redId, round_indices, total_rounds, RequestManagerFailKT<DramaRedBean>(
            {
                if (it != null) {
                    // getRedId is true only when redId is exactly "0", and adEcpm is copied onto
                    // the result so observers get it together with the response.
                    it.getRedId = TextUtils.equals(redId, "0")
                    it.adEcpm = adEcpm
                }
                // A null success result is still posted, so observers must handle null from both
                // success and failure.
                redLiveData.value = it
            },
            {
                ToastUtils2.showToast(it.errMsg)
                redLiveData.value = null
            }
        ))
    }

    /** Claims an unlock red packet: the same request, with the drama and the episodes it unlocks. */
    fun requestDramaUnlock(type: String, fc: String, redId: String, adEcpm: String, compilationsId: String, episodes: String) =
        requestDramaRed(type, fc, redId, adEcpm, compilationsId, episodes)
}
