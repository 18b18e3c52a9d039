/*
 * Marker types only: neither the class nor its nested Result holds data.
 */
package com.garrilix.common.bean

/** Payload of the one-click phone auth request (only type-checked). */
class YIDunAuthBean {
    class Result
}
