package com.garrilix.common.model.videoshow

/** Payload of the Alipay auth string request (no fields read). */
class ALiAuthModel {
    class Result
}
