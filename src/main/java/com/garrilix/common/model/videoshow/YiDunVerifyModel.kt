/*
 * result is a nullable Boolean, so null stays distinct from a false answer.
 */
package com.garrilix.common.model.videoshow

/** Payload of the captcha verify request: whether the captcha passed. */
class YiDunVerifyModel {
    data class Result(var result: Boolean? = null)
}
