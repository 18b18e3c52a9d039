package com.garrilix.common.model.videoshow

/** The amount (yuan) of a task's red packet, shown before it is claimed. */
data class TaskRedXiaoBean(var money: Double = 0.0)
