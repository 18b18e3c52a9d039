/*
 * Fetches a drama category list through one QdRequest kept for the ViewModel's whole life, and
 * publishes the result in dramas.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.drama.DramaFenleiDramaListBean
import com.garrilix.common.network.mvvm.QdRequest
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class NewPeopleWelfareViewModel : BaseViewModel() {
    private val requestManager = QdRequest()
    var dramas = MutableLiveData<DramaFenleiDramaListBean>()

    fun requestDramasList() {
        // The failure callback is empty. dramas keeps its last value, or has no value if nothing
        // has loaded.
        requestManager.loadDramaFenleiListNew(RequestManagerFailKT({ backData ->
            dramas.value = backData
        }, {
        }))
    }
}
