package com.brivalio.v.utils

/** The free-watch countdown's stages; each does nothing unless overridden. */
interface CountDownCallback {
    fun onStart() {}
    fun onTick(millisUntilFinished: Long, totalMillis: Long) {}
    fun onFinish() {}
    fun onCountDownReset() {}
    fun onRewardArrived() {}
}
