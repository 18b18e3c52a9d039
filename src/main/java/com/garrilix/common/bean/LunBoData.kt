package com.garrilix.common.bean

/** One line of the VIP dialog notice flipper. */
data class LunBoData(var avatar: String? = null, var desc: String? = null)
