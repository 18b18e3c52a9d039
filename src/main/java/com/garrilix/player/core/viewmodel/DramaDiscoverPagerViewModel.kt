/*
 * Pages through the find-video list twenty items at a time and publishes each page through
 * findVideoLiveData. requestFindVideo resets page to 1 on a refresh and sends page and pageSize
 * through QdRequest. On success it advances page and posts a DramaListResult with the caller's
 * isRefresh, a hasMore flag and the list. page is kept between calls, so a load-more call
 * continues from the last successful page.
 */
package com.garrilix.player.core.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.drama.DramaFindBean
import com.garrilix.common.bean.drama.DramaFindVideoListBean
import com.garrilix.common.network.mvvm.QdRequest
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DramaListResult

class DramaDiscoverPagerViewModel : BaseViewModel() {

    //寻找剧集
    val request by lazy { QdRequest() }
    val pageSize = 20
    val findVideoLiveData = MutableLiveData<DramaListResult<DramaFindBean>>()
    var page = 1


    fun requestFindVideo(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        }
        request.findVideoList(
            page.toString(),
            pageSize.toString(),
            RequestManagerFailKT({ data ->
                val list = data?.data_list?.data
                // page advances after every success, even an empty one; for example, a refresh
                // loads page 1 and sets page to 2, so the next load-more asks for page 2.
                page += 1

                // Any non-empty page counts as having more, so paging only stops after an empty
                // reply.
                val hasMore = (data?.data_list?.data?.size ?: 0) > 0

                val dataList = data?.data_list?.data ?: arrayListOf()

                findVideoLiveData.value =
                    DramaListResult(isSuccess = true, isRefresh, hasMore, dataList)
            },
                {
                    // On failure page is left unchanged, so calling again requests the same page.
                    findVideoLiveData.value = DramaListResult(isSuccess = false, isRefresh)
                }),
        )
    }

}
