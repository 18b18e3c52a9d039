/*
 * One page of a paged list of video items: paging counters plus that page's items.
 */
package com.garrilix.common.bean.drama

data class DramasListBean(
    val data: List<Data>,
    val dataCount: Int,
    val endDataNum: Int,
    val pageCount: Int,
    val pageNumber: Int,
    val pageSize: Int,
    val starDataNum: Int
) {
    /**
     * One item; duration stays text, while sequence is an Int.
     */
    data class Data(
        val coverImgUrl: String,
        val duration: String,
        val id: String,
        val originalVideoUrl: String,
        val sequence: Int,
        val title: String,
        val videoId: String
    )
}
