package com.garrilix.common.bean

/** One cell of the nine-grid lottery: its prize (yuan) and whether the draw's light is on it. */
data class LotteryData(var money: String = "", var select: Boolean = false)
