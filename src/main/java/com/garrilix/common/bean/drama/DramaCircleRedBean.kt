package com.garrilix.common.bean.drama

/** Texts and progress of the drama circle red packet dialog. */
data class DramaCircleRedBean(
    var sp_tap_text_one: String? = null,
    var sp_tap_text_two: String? = null,
    var zui_gao: String? = null,
    var str: String? = null,
    var end: Int = 0,
    var start: String? = null
)
