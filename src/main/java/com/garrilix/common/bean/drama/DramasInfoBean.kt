/*
 * Holds one video entry's fields as a data class, which gives value equality and copy.
 */
package com.garrilix.common.bean.drama

/**
 * Only introduce and totalOfEpisodes can change after construction; introduce defaults to empty.
 */
data class DramasInfoBean(
    val coverImgUrl: String,
    val duration: String,
    val id: String,
    val originalVideoUrl: String,
    val sequence: Int,
    val title: String,
    val videoId: String,
    var introduce: String = "",
    var totalOfEpisodes: Int
)
