package com.garrilix.common.model.videoshow

/** Payload of the check-in reward request (no fields read). */
class ClockInRewardModel {
    class Result
}
