package com.garrilix.common.bean.drama

/** One page of dramas of a category. */
data class DramaFenleiDramaListBean(
    var data_list: List<DramaHomeItemBean>? = null,
    var last_page: Int = 0,
    var current_page: Int = 0
)
