/*
 * Maps the backend's snake_case order keys onto camelCase properties through Gson's
 * SerializedName, and nests the WeChat payment result under wx.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/** A VIP order as the backend creates it and reports its state: paid orders carry the member level they set. */
data class PayOrderBean(
    @SerializedName("order_id")
    var orderId: String = "",
    @SerializedName("pay_type")
    var payType: Int = 0,
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("member_level")
    var memberLevel: Int = 0,
    @SerializedName("order_str")
    var orderStr: String = "",
    @SerializedName("wx")
    var wx: WeChatPayModel.Result? = null
) {
    /**
     * True only for status 1; the default 0 and every other value count as unpaid.
     */
    fun isPaid(): Boolean = status == 1
}
