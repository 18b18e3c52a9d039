/*
 * A data class with a no-arg constructor, since its one field has a default.
 */
package com.garrilix.common.model.videoshow

/** Payload of the Alipay auth string request: the signed auth string. */
class ALiAuthModel {
    data class Result(var authStr: String = "")
}
