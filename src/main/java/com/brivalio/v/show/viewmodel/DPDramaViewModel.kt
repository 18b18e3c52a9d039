/*
 * An open base view model that holds its own DramaRepository. requestDrama sends one episode
 * request by drama id and index and exposes no LiveData, so neither subclasses nor callers receive
 * a result from it.
 */
package com.brivalio.v.show.viewmodel

import com.garrilix.common.network.DramaRepository
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

open class DPDramaViewModel : BaseViewModel() {

    private val repository = DramaRepository()

    /**
     * 请求剧集，回调结果不做处理
     */
    fun requestDrama(dramaId: String, index: String) {
        repository.loadDrama(dramaId, index,
            object : DramaRepository.OptionClickListener<Any> {
                override fun onError(isLoglog: Boolean, code: Int, errMsg: String) {

                }

                override fun onSuccess(t: Any?, code: Int, msg: String) {

                }
            })
    }


}
