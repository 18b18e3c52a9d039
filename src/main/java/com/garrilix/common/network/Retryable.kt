/*
 * It declares one method with no arguments or result; each implementer decides what to run again.
 */
package com.garrilix.common.network

/** Retries what failed (the default page's retry button). */
interface Retryable {
    fun retry()
}
