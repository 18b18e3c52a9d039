/*
 * Default methods route each countdown call to hooks that implementers override.
 */
package com.brivalio.v.utils

/** The free-watch countdown's stages; each does nothing unless overridden. */
interface CountDownCallback {
    /**
     * onStart calls onCountDownReset, then onRewardArrived. An override of onStart skips both
     * unless it calls the default.
     */
    fun onStart() {
        onCountDownReset()
        onRewardArrived()
    }
    /**
     * Both values are forwarded to onTick2 unchanged.
     */
    fun onTick(millisUntilFinished: Long, totalMillis: Long) {
        onTick2(millisUntilFinished, totalMillis)
    }

    /** The same tick under the name the ad-free float overrides. */
    fun onTick2(millisUntilFinished: Long, totalMillis: Long) {}
    fun onFinish() {}
    /** The same start under the names the ad-free float and the episode player override. */
    fun onCountDownReset() {}
    fun onRewardArrived() {}
}
