/*
 * Immutable trio of price-related values, all kept as strings, not numbers.
 */
package com.garrilix.common.bean.drama

data class GetMinPriceBean(
    val min_price: String,
    val miao_sha_price: String,
    val member_discount_ratio: String
)
