package com.garrilix.common.bean

/** Result of the double-gold request. */
data class GoldBean(var gold: String = "", var msg: String = "")
