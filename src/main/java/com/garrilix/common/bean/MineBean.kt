/*
 * Holds user, membership and link fields plus a list of nested item entries, with no logic beyond
 * what data classes generate (equals, hashCode, copy, toString). Every property has a default and
 * is mutable, so an instance can be built with no arguments and filled in later.
 */
package com.garrilix.common.bean

/**
 * Most fields are nullable despite non-null defaults, so readers must still handle null;
 * member_desc2 alone is non-null, and member_card_img alone defaults to null.
 */
data class MineBean(
    //关于我们
    var aboutList: List<MineItem> = emptyList(),
    //用户id
    var user_id: Int? = 0,
    //用户头像地址
    var user_img: String? = "",
    //用户昵称
    var name: String? = "",
    //资讯地址
    var zx_url: String? = "",
    //是否会员
    var is_member: Int? = 0,
    //是否真正的会员
    var real_is_member:Int?=0,
    //vip等级
    var member_level: Int? = 0,
    //会员卡背景图片
    var member_card_img: String? = null,
    //会员名
    var member_name: String? = "",
    //会员描述 1
    var member_desc1: String? = "",
    //会员描述
    var member_desc2: String = "",
    //过期状态
    var guoqi_level: Int? = 0,
    //vip使用期效
    var menber_you_xiao_qi: String? = "",
    //vip使用剧目
    var shi_yong_drama: String? = "",
    //vip权益h5
    var vip_equity_h5: String? = "",
    //开通会员h5
    var open_vip_h5: String? = "",
    //会员中心h5
    var vip_center_h5: String? = "",
    //是否过期
    var vip_is_out_date: Int? = 0,
    //vip试用提示
    var vip_try_use_tip:String?="",
    //会员名称
    var vip_name:String?=""
){
    /**
     * Element type of aboutList; notice defaults to false, openBgMusic to true and cacheSize to
     * "0M", yet all three remain nullable.
     */
    data class MineItem(
        var id: Int? = 0,
        var img: String? = "",
        var text: String? = "",
        var url: String? = "",
        var type:String?="",
        var notice:Boolean?=false,
        var openBgMusic:Boolean?=true,
        var cacheSize:String?="0M"

    )
}
