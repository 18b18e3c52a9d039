package com.garrilix.common.bean

import android.view.View

/** List row holding either an inserted ad view (isAd != 0) or a content item (isAd == 0). */
class AdInsertData(
    var isAd: Int = 0,
    var adView: View? = null,
    var normalData: Any? = null,
    var adData: Any? = null
)
