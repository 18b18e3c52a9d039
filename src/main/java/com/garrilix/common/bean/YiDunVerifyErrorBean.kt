/*
 * Marker types with no properties, the outer class and its Result alike.
 */
package com.garrilix.common.bean

/** Payload of the captcha error record request (no fields read). */
class YiDunVerifyErrorBean {
    class Result
}
