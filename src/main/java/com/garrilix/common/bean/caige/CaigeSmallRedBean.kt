package com.garrilix.common.bean.caige

/** Small quiz red packet reward. */
data class CaigeSmallRedBean(var red: Double = 0.0, var gold: String = "")
