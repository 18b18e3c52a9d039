package com.garrilix.common.bean

/** RTA targeting result. */
data class RtaIsTargetBean(var is_rta_target: Boolean? = null)
