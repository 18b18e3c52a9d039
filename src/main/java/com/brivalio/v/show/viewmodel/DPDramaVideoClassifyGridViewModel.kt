/*
 * Pages through the dramas of one classifyId and turns each page into grid items for gridLiveData.
 * classifyId must be set before requestDramasList is called. That method resets page to 1 on
 * refresh and advances it on success, and isLoading stays true from the call until either callback
 * runs. buildItems numbers items with a running itemCount shared across pages, which gives each
 * item its column position.
 */
package com.brivalio.v.show.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.garrilix.common.bean.drama.DramaFenleiDramaListBean
import com.garrilix.common.bean.drama.DramaHomeItemBean
import com.garrilix.common.bean.drama.DramaSvipDramaUnlockNumBean
import com.garrilix.common.network.mvvm.QdRequest
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.brivalio.v.utils.VideoShowUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DramaGridItem
import unnamed.DramaListResult

class DPDramaVideoClassifyGridViewModel : BaseViewModel() {
    var page: Int = 1
    private val pageSize: Int = 16
    val gridLiveData = MutableLiveData<DramaListResult<DramaGridItem>>()
    private var itemCount = 0
    var isLoading = false
    private val requestHelper by lazy { QdRequest() }
    var classifyId: Int = 0
    val request: QdRequest get() = requestHelper

    /**
     * Lets the caller align the running count with the items already shown, which changes the
     * position buildItems gives to the next item.
     */
    fun setItemCount(itemCount: Int) {
        this.itemCount = itemCount
    }

    fun requestUnlockNum(compilationsId: String, callback: QdRequest.ResultCallback<DramaSvipDramaUnlockNumBean>) {
        requestHelper.loadSvipUnlockAdNum(compilationsId, callback)
    }

    fun requestDramasList(
        isRefresh: Boolean
    ) {

        if (isRefresh) {
            page = 1
        }
        Log.d("DPDramaVideoHomeClassifyFragment", "requestDramasList() called with: isRefresh = $isRefresh ${page},$pageSize,$classifyId")
        isLoading = true
        requestHelper.loadClassifyPage(
            page.toString(),
            pageSize.toString(),
            classifyId.toString(),
            RequestManagerFailKT<DramaFenleiDramaListBean?>(
                {
                    Log.d("DPDramaVideoHomeClassifyFragment", "requestDramasList() called ${GsonUtils.toJson(it)}}")
                    // Page advances only here, so a failed request leaves it unchanged and the
                    // next call repeats the same page.
                    page += 1
                    if (isRefresh) {
                        // The reset happens before buildItems so that a refreshed list starts its
                        // positions again from 0.
                        itemCount = 0
                    }
                    isLoading = false
                    val items = buildItems(it?.data_list)

                    val isEmpty = isRefresh && (it?.data_list?.isEmpty() ?: false)

                    val isError = it?.data_list?.isEmpty() ?: false
                    // For example, last_page 3 and current_page 1 means more pages remain; a null
                    // response compares 0 > 0, so it reports no more pages.
                    val isHaveMore = (it?.last_page ?: 0) > (it?.current_page ?: 0)
                    val result = DramaListResult(true, null, isRefresh, isError, isHaveMore, isEmpty, items)
                    gridLiveData.value = result
                }, {
                    isLoading = false
                    Log.e("DPDramaVideoHomeClassifyFragment", "requestDramasList() called 失败了 }}")
                    val result =
                        DramaListResult(false, null, isRefresh, false, false, false, ArrayList<DramaGridItem>())
                    gridLiveData.value = result
                })
        )
    }


    fun canShowVideo(): Boolean {
        return VideoShowUtil.isMember()
    }


    fun buildItems(data: List<DramaHomeItemBean>?): ArrayList<DramaGridItem> {
        val list = data ?: return ArrayList()
        val items = mutableListOf<DramaGridItem>()
        // itemCount keeps counting across pages, so positions alternate 0, 1, 0, 1 through the
        // whole list. With itemCount at 5 before a page, the first new item raises it to 6 and
        // gets position (6 - 1) % 2 = 1.
        for (index in 0 until list.size) {
            itemCount += 1
            val drama = list[index]
            items.add(
                DramaGridItem(
                    position = (itemCount - 1) % 2,
                    spanCount = 12,
                    item = drama
                )
            )
        }
        return ArrayList(items)
    }
}
