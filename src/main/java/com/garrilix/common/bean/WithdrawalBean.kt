/*
 * Wraps the ledger entries, empty by default; each Flow defaults to a blank title and time and
 * zero amounts.
 */
package com.garrilix.common.bean

/** The user's reward and withdrawal ledger, newest first. */
data class WithdrawalBean(var list: List<Flow> = emptyList()) {
    data class Flow(var title: String = "", var money: Double = 0.0, var yb: Int = 0, var time: String = "")
}
