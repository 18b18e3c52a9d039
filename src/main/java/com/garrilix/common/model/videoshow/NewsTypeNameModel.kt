/*
 * Result declares no fields, so nothing from the payload is kept.
 */
package com.garrilix.common.model.videoshow

/** Payload of the tool tab request (no fields read). */
class NewsTypeNameModel {
    class Result
}
