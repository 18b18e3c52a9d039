package com.brivalio.v.utils

/** The free-watch countdown's stages; each does nothing unless overridden. */
interface CountDownCallback {
    fun onStart() {}
    fun onTick(millisUntilFinished: Long, totalMillis: Long) {
        onTick2(millisUntilFinished, totalMillis)
    }

    /** The same tick under the name the ad-free float overrides. */
    fun onTick2(millisUntilFinished: Long, totalMillis: Long) {}
    fun onFinish() {}
    fun onCountDownReset() {}
    fun onRewardArrived() {}
}
