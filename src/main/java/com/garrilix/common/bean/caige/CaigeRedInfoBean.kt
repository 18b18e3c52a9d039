package com.garrilix.common.bean.caige

/** Quiz red packet reward. */
data class CaigeRedInfoBean(var gold: Int = 0, var yb: Int = 0, var red_id: String = "")
