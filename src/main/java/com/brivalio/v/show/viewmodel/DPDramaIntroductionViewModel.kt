/*
 * Drives a category-filtered drama list. requestDramaFenlei fetches the category data into
 * dramaFenleiLiveData, and requestDramasList fetches pages of dramas for one classify id into
 * dramasLiveData. The page counter is shared between calls: a refresh restarts it at 1, and each
 * successful response moves it on by one, so repeated non-refresh calls walk forward through the
 * pages.
 */
package com.brivalio.v.show.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.AdInsertData
import com.garrilix.common.bean.drama.DramaFenleiBean
import com.garrilix.common.bean.drama.DramaFenleiDramaListBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.brivalio.v.utils.AdInsertHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DramaListResult
import unnamed.createRepository

class DPDramaIntroductionViewModel : BaseViewModel() {
    private val adInsertHelper by lazy {
        AdInsertHelper()
    }
    var page: Int = 1
    val pageSize: Int = 10
    val dramaFenleiLiveData = MutableLiveData<DramaFenleiBean?>()
    val dramasLiveData = MutableLiveData<DramaListResult<AdInsertData>>()

    fun resetPage(page: Int) {}


    fun requestDramaFenlei() {
        createRepository().loadFenleiData(
            RequestManagerFailKT<DramaFenleiBean?>({
                dramaFenleiLiveData.value = it

            })
        )
    }

    fun requestDramasList(activity: Activity, isRefresh: Boolean, classify: Int) {
        // An insert ad is requested on every list request, whether or not it is a refresh.
        adInsertHelper.loadInsertAd(activity, "剧情介绍")
        if (isRefresh) {
            page = 1
        }
        // The page only advances in the success callback, so after a failure the next call asks
        // for the same page again.
        createRepository().loadClassifyPage(
            page.toString(),
            pageSize.toString(),
            classify.toString(),
            RequestManagerFailKT<DramaFenleiDramaListBean?>({ data ->
                page += 1
                if (isRefresh) {
                    resetPage(0)
                }
                // A null body or a null data_list gives an empty list. The third result argument
                // is true only when a refresh came back empty, so a refresh with no items posts
                // (true, true, true, []).
                val list = data?.data_list?.map { AdInsertData(0, null, it, null) }
                    ?: mutableListOf()
                dramasLiveData.value =
                    DramaListResult(true, isRefresh, isRefresh && list.isEmpty(), list)
            }, {
                dramasLiveData.value = DramaListResult(false, isRefresh)
            })
        )
    }


}
