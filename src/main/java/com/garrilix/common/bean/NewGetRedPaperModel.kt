/*
 * Marker types only: neither the class nor its nested Result holds data.
 */
package com.garrilix.common.bean

/** Payload of the "claim one more red packet" request (no fields read). */
class NewGetRedPaperModel {
    class Result
}
