/*
 * Pairs each payment scene with a numeric scene id and a readable description; both properties are
 * mutable vars.
 */
package com.brivalio.v.show.drama

/**
 * 支付场景id
 */

enum class PaySceneId(var sceneId: Int, var desc: String) {
    TYPE3(3, "免广告特权"),
    TYPE4(4, "会员秒杀弹窗"),
    TYPE5(5, "我的"),
    TYPE6(6, "剧集解锁"),
    TYPE7(7,  "尊享"),
    TYPE8(8, "会员秒杀banner"),
    TYPE9(9, "会员权益页"),
    TYPE10(10,"首页原价半屏"),
    TYPE11(11, "首页优惠半屏"),
    TYPE12(12, "首页付费Banner")
}
