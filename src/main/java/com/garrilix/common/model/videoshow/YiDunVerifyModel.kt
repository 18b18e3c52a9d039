package com.garrilix.common.model.videoshow

/** Payload of the captcha verify request (only type-checked). */
class YiDunVerifyModel {
    class Result
}
