/*
 * Nested data classes with a default for every field, so each has a no-arg constructor. Result
 * holds the page values and an LList with the gold tiers and the yuanbao tiers. Each tier also
 * carries a selection flag kept outside its constructor.
 */
package com.garrilix.common.model.videoshow

/** Withdrawal page data: balances, rules and the cash (gold) and yuanbao tiers. */
class RedPaperModel {
    data class Result(
        var lList: LList = LList(),
        var isVerifyCaptcha: Boolean = false,
        var goldToYuan: String = "0",
        var userGoldNum: String = "",
        var glGuiZeUrl: String = "",
        var tiXianTaDayNum: String = "",
        var sjtxSwitch: Boolean = false,
        var sjtxToday: Boolean = false,
        var payNum1: Int = 0,
        var payNum2: Int = 0,
        var userYbNum: String = "",
        var ybToYuan: String = "0",
        var ybGuiZeUrl: String = "",
        var yzsm: String? = null
    ) {
        data class LList(
            var userGoldList: MutableList<UserGold> = mutableListOf(),
            var userYbList: MutableList<UserYb> = mutableListOf()
        ) {
            data class UserGold(
                var withdrawId: String = "",
                var type: String = "",
                var money: Double = 0.0,
                var showMoney: Boolean = false,
                var explText: String = "",
                var isVerifyPhone: Int = 0,
                var captchaId: String = "",
                var verifyMode: String = "",
                var dayVideo: Int = 0,
                var needVideo: Int = 0,
                var isBig: Boolean = false
            ) {
                /**
                 * Declared in the body, so equals, hashCode, toString and copy ignore it: a copy
                 * starts unselected, and tiers that differ only in selection compare equal.
                 */
                var select: Boolean = false
                var isSelect: Boolean
                    get() = select
                    @JvmName("setIsSelect") set(value) {
                        select = value
                    }
            }

            data class UserYb(
                var id: Int = 0,
                var money: Double = 0.0,
                var captchaId: String = "",
                var verifyMode: String = "",
                var isVerifyPhone: Int = 0,
                var isBig: Boolean = false,
                var shengyuNumText: String? = null
            ) {
                var select: Boolean = false
                /**
                 * Same setter naming as in UserGold.
                 */
                var isSelect: Boolean
                    get() = select
                    @JvmName("setIsSelect") set(value) {
                        select = value
                    }
            }
        }
    }
}
