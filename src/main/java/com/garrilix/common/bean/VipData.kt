/*
 * Describes one membership plan entry parsed from JSON by Gson, with each property bound to its
 * snake_case key by @SerializedName. Every constructor parameter has a default, so Kotlin also
 * emits a no-argument constructor, and keys missing from the JSON keep these defaults.
 */
package com.garrilix.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VipData(
    @SerializedName("tag_type")
    var tagType: Int = 0,
    @SerializedName("is_agreement")
    var isAgreement: Int = 0,
    @SerializedName("global_btn_text")
    var globalBtnText: String? = "",
    @SerializedName("dis_price")
    var disPrice: String? = "",
    @SerializedName("member_type")
    var memberType: String? = "",
    @SerializedName("price")
    var price: String? = "",
    @SerializedName("unit")
    var unit: String? = "",
    @SerializedName("desc")
    var desc: String? = "",
    @SerializedName("zhi_jiang")
    var zhi_jiang: String? = "",
    @SerializedName("yuan_jia")
    var yuan_jia: String? = "",
    @SerializedName("vip_select")
    var vipSelect: Boolean? = false,
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("btn_text")
    var btnText: String? = "",
    @SerializedName("action_type")
    var actionType: Int = 0
) {
}
