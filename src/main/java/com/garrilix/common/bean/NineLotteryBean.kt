package com.garrilix.common.bean

/** Nine-grid lottery page data. */
data class NineLotteryBean(
    var jlspNum: String? = null,
    var cjData: List<Any>? = null,
    var dataList: List<LotteryData>? = null
)
