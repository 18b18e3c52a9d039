/*
 * Loads a paged drama list for one classification id, and the preset classifications, and
 * publishes both through LiveData. The page counter is shared state between calls. A refresh
 * resets it to 1, and each successful load advances it, so later non-refresh calls fetch the
 * following page.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.drama.DramaFenleiBean
import com.garrilix.common.bean.drama.DramaHomeItemBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.DramaListResult
import unnamed.createRepository

/**
 * Package：com.brivalio.v.show.viewmodel
 */
class SearchIntroductionViewModel : BaseViewModel() {

    var page = 1
    val pageSize = 10

    /**
     * 短剧列表返回的结果
     */
    val dramaList = MutableLiveData<DramaListResult<DramaHomeItemBean>>()

    /**
     * 短剧预设分类
     */
    val classificationLiveData = MutableLiveData<DramaFenleiBean>()

    /**
     * 获取短剧片库列表
     */
    fun requestDramasList(isRefresh: Boolean, classificationId: Int) {
        if (isRefresh) {
            page = 1
        }
        createRepository().loadClassifyPage("$page", "$pageSize", "$classificationId", RequestManagerFailKT(
                { bean ->
                    page += 1
                    val dataList = bean?.data_list ?: arrayListOf()
                    // A null response counts as an empty page. loadEnd is true only when a refresh
                    // comes back empty: page 1 with no items gives loadEnd true, but an empty page
                    // 3 gives false.
                    val loadEnd = isRefresh && dataList.isEmpty()
                    val result = DramaListResult(true, isRefresh, loadEnd, dataList)
                    dramaList.value = result
                },
                {
                    // page is not advanced here, so the next load-more call asks for the same page
                    // again.
                    dramaList.value = DramaListResult(false, isRefresh)
                })
        )
    }

    /**
     * 获取预设的短剧分类
     */
    fun requestSearchClassification() {
        // classificationLiveData is set only from the success callback.
        createRepository().loadFenleiData(RequestManagerFailKT(
                { bean ->
                    classificationLiveData.value = bean
                }))
    }

}
