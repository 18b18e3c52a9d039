package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.drama.DramaGoodRecommendListBean
import com.garrilix.common.network.mvvm.QdRequest
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class DPDramGoodRecommendViewModel : BaseViewModel() {
    /**
     * QdRequest is created on first use through getRequest.
     */
    private val request: Lazy<QdRequest> = lazy { QdRequest() }

    private val pageSize = 8
    private var pageNumber = 1

    private val goodDramaList = MutableLiveData<List<DramaGoodRecommendListBean.Data>>()

    private val errorMessage = MutableLiveData<String>()

    fun getPageNumber(): Int {
        return pageNumber
    }

    fun getErrorMessage(): MutableLiveData<String> {
        return errorMessage
    }

    fun getRequest(): QdRequest {
        return request.value
    }

    fun requestGoodDramaDecommendation() {
        getRequest().loadGoodDramaRecommend(pageSize.toString(), pageNumber.toString(),
            RequestManagerFailKT({ it ->
                getGoodDramaList().value = it?.getData_list()
                //配置page
                val lastPage = it?.getLast_page() ?: 0
                // pageNumber advances after each successful load; once it passes lastPage it wraps
                // back to the first page, 1. Example: lastPage 3 and pageNumber 3 gives 4, then 1.
                // A null response gives lastPage 0, so the number always resets to 1.
                setPageNumber(pageNumber + 1)
                if (pageNumber > lastPage) {
                    setPageNumber(1)
                }
            }, {
                // Failures only post errMsg; the list and pageNumber stay unchanged, so a retry
                // requests the same page.
                errorMessage.value = it.errMsg
            })
        )
    }

    fun getGoodDramaList(): MutableLiveData<List<DramaGoodRecommendListBean.Data>> {
        return goodDramaList
    }

    fun setPageNumber(pageNumber: Int) {
        this.pageNumber = pageNumber
    }
}
