package com.garrilix.common.bean

/** A task or circle red packet: its id, the cash (yuan) or ingots it gives. */
data class HomeCircleRedBean(var red_id: String = "", var money: Double = 0.0, var yb: Int = 0)
