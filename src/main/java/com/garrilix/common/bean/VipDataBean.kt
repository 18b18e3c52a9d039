/*
 * Groups the plan entries, carousel items, a trial tip and a subtitle into one payload parsed by
 * Gson.
 */
package com.garrilix.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * subTitle is non-null, and its default text wraps figures in <size> tags.
 */
@Keep
data class VipDataBean(
    @SerializedName("data_list")
    var dataList: MutableList<VipData>? = null,
    @SerializedName("pay_default_select")
    var pay_default_select: Int? = 1,
    @SerializedName("lun_bo")
    var lunBo: MutableList<LunBoData>? = null,
    @SerializedName("trial_tip")
    var trialTip: String? = null,
    @SerializedName("sub_title")
    var subTitle: String = "低至<size>0.01</size>元/天,<size>200</size>+剧集任意看"
) {

}
