package com.garrilix.common.bean.drama

/** Drama red packet / unlock result; getRedId, adEcpm and unlockCount are set by the app. */
data class DramaRedBean(
    var red_id: String? = null,
    var gold: String? = null,
    var yb: String? = null,
    var jiShu: MutableSet<Int>? = null,
    var getRedId: Boolean = false,
    var adEcpm: String? = null,
    var unlockCount: Int = 0
)
