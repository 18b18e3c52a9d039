/*
 * Runs a paged keyword search for dramas and publishes each page to dramaList. Paging works as it
 * does for the classification list: a refresh restarts at page 1, only successful loads advance
 * page, and a failure reports success false.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.drama.DramaHomeItemBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.DramaListResult
import unnamed.createRepository

/**
 * 搜索
 */
class SearchVideoViewModel : BaseViewModel() {

    var page = 1
    val pageSize = 10

    /**
     * 搜索框的关键词
     */
    val keyword = MutableLiveData<String>()

    /**
     * 短剧列表返回的结果
     */
    val dramaList = MutableLiveData<DramaListResult<DramaHomeItemBean>>()

    /**
     * 获取短剧片库列表
     */
    fun requestDramasList(isRefresh: Boolean, keyword: String?) {
        if (isRefresh) {
            page = 1
        }
        // The keyword argument, which may be null, is sent, not the keyword LiveData.
        createRepository().searchDrama(
            "$page", "$pageSize", keyword, RequestManagerFailKT(
                { bean ->
                    page += 1
                    val dataList = bean?.data_list ?: arrayListOf()
                    // Only an empty refresh marks the end. A search with no matches gives loadEnd
                    // true and leaves page at 2.
                    val loadEnd = isRefresh && dataList.isEmpty()
                    val result = DramaListResult(true, isRefresh, loadEnd, dataList)
                    dramaList.value = result
                },
                {
                    dramaList.value = DramaListResult(false, isRefresh)
                })
        )
    }
}
