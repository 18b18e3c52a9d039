package com.garrilix.common.bean.drama

/**
 * Flag fields use an inverted convention: is_single_member and member_benefits treat 0 as
 * subscribed and 1 as not, while is_svip_drama uses 1 for yes. Prices stay strings as supplied.
 */
data class DramaUserActionBean(
    var ad_unlock_num: Int,
    val drama_num: Int,  //短剧集数
    val duanju_mianfei_num: Int, //免费集数
    val ji_shu: MutableSet<Int>, //当前集数记录
    val vip_active_channel: Int, //不等于0 并且已经购买会员达到90天 则显示限时优惠
    val vip_min_price: String, //限时优惠标题价格 例如 10.80起
    var shengyu_lock_num: Int,  //自定义变量
    val unlock_dialog_view_type: Int,  //GONE = 1,CRISP成长14天免拆UI = 2,COMMON普通样式=  3
    var is_single_member: Int, //是否开通了会员 0开通 1未开通
    var member_benefits: Int =0, //是否开通了会员 0开通 1未开通
    val is_svip_drama: Int, //是否是vip短剧 0不是 1是
    val member_discount_ratio: String, //群成员优惠折扣率
    val miao_sha_price: String, //秒杀价格
    val compilation_info: CompilationInfo
) {
    /**
     * Only add_time, compilationsId, is_over and order_field lack defaults, so every construction
     * must supply them.
     */
    data class CompilationInfo(
        var classifyId: String = "",
        var compositeRating: String = "",
        var coverImgUrl: String = "",
        var id: String = "", //短剧id
        var introduce: String = "",
        var title: String = "",
        var totalOfEpisodes: Int = 0, //总集数
        var current: Int = 0, //自定义已观看集数
        val add_time: Int,
        val compilationsId: String,
        val is_over: Int,
        val order_field: Int, //已购买到第几集
    )
}
