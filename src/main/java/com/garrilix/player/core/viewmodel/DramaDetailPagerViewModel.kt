/*
 * Fetches the dramas of one category in a single large request and publishes the outcome through
 * dramasLiveData. requestDramas sends categoryId together with the fixed page and pageSize to
 * QdRequest. The success or failure callback then wraps the reply in a DramaListResult, and
 * categoryId is read at call time, so it has to be set before calling.
 */
package com.garrilix.player.core.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.drama.DramasListBean
import com.garrilix.common.network.mvvm.QdRequest
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DramaListResult

class DramaDetailPagerViewModel : BaseViewModel() {

    val request by lazy { QdRequest() }
    val dramasLiveData = MutableLiveData<DramaListResult<DramasListBean.Data>>()

    /**
     * With pageSize at 10000 and page left at 1, the whole category is asked for in one page.
     */
    private val pageSize = 10000
    private var page = 1
    var categoryId = ""

    fun requestDramas(isRefresh: Boolean) {
        request.loadDramasList(
            categoryId,
            page.toString(),
            pageSize.toString(),
            RequestManagerFailKT({ bean ->
                val hasMore = if (isRefresh) {
                    (bean?.data?.size ?: 0) > 0
                } else false

                // A null bean or null data becomes an empty list, so the posted result always
                // carries a non-null list.
                val list = bean?.data ?: arrayListOf()

                dramasLiveData.value = DramaListResult(
                    isSuccess = true,
                    isRefresh = true,
                    hasMore = hasMore,
                    result = list
                )

            }, { e ->
                dramasLiveData.value = DramaListResult(isSuccess = false, isRefresh = true)
            })
        )

    }


}
