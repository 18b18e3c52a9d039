package com.garrilix.common.bean

/** One cell of the nine-grid lottery. */
data class LotteryData(var select: Boolean = false)
