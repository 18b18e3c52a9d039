/*
 * money is a Double, 0.0 by default.
 */
package com.garrilix.common.model.videoshow

/** Payload of the withdrawal submit request: the amount paid. */
class DepositSuccessModel {
    data class Result(var money: Double = 0.0)
}
