/*
 * Holds two balances, gold as a Double and ybgold as an Int, each with its unit text, plus the
 * answer interval.
 */
package com.garrilix.common.bean.caige

/** Quiz page data: balances and the answer-count progress towards the lottery. */
data class CaigeHomePageBean(
    var gold: Double = 0.0,
    var gold_dan_wei: String = "",
    var ybgold: Int = 0,
    var ybgold_dan_wei: String = "",
    var answer_interval: AnswerInterval = AnswerInterval()
) {
    /**
     * answer_interval starts as a fresh instance with status false and start and end at 0.
     */
    data class AnswerInterval(
        var status: Boolean = false,
        var end: Int = 0,
        var start: Int = 0,
        var str: String = ""
    )
}
