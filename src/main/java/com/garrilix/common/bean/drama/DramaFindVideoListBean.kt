/*
 * Unwraps two levels, data_list and then data, both nullable and null by default.
 */
package com.garrilix.common.bean.drama

/** One page of the discover feed. */
data class DramaFindVideoListBean(var data_list: DataList? = null) {
    data class DataList(var data: List<DramaFindBean>? = null)
}
