package com.garrilix.common.model.videoshow

/** Payload of the withdrawal submit request (no fields read). */
class DepositSuccessModel {
    class Result
}
