/*
 * Result declares no fields, so nothing from the payload is kept.
 */
package com.garrilix.common.model.videoshow

/** Payload of the SMS code request (no fields read). */
class VerificationCodeModel {
    class Result
}
