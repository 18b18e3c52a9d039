package com.garrilix.common.bean

/** Notification bar switch (0 = off) and icon URL. */
data class NotifyIcon(var isTongZhiLanOn: Int = 0, var isTongZhiImg: String? = null)
