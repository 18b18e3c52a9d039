/*
 * redPaperNum is kept as a string, empty by default.
 */
package com.garrilix.common.model.videoshow

/** Payload of the check-in reward request: the amount credited. */
class ClockInRewardModel {
    data class Result(var redPaperNum: String = "")
}
